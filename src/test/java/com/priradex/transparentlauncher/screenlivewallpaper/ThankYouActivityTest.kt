/*
 * Opens the thank-you screen and checks that it is still open right after setup. The test then
 * waits for the Lottie animation's composition to load and for the activity to finish on its own.
 */
package com.priradex.transparentlauncher.screenlivewallpaper

import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThankYouActivityTest {
    @Test
    fun showsTheAnimationThenClosesTheApp() {
        val thanks = Robolectric.buildActivity(ThankYouActivity::class.java).setup().get()
        assertFalse(thanks.isFinishing)
        idleUntil { thanks.findViewById<LottieAnimationView>(R.id.tq_animation_view).composition != null }
        idleUntil { thanks.isFinishing }
    }
}
