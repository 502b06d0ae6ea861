/*
 * Walks through the intro pager and the consent-and-ad splash. The intro has five pages, and four
 * Next clicks reach the last one. That page shows the final layout with a privacy policy dialog
 * and a continue button. Continuing clears isFirst, starts InitiatingScreenTRCS and finishes; a
 * second intro goes straight to that splash. The splash test checks three paths to HomeActTrans:
 * after the interstitial is shown once, after the ad load fails, and after an ad fails to show.
 */
package com.priradex.transparentlauncher.screenlivewallpaper

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdLoads
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    @Test
    fun introPagesThroughAndContinuesToTheSplashOnce() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.getBinding().introPager
        assertEquals(5, pager.adapter!!.itemCount)
        // Each click moves one page, so after click i the current item is i, ending at 4, the last
        // of the five pages.
        for (i in 1..4) {
            intro.getBinding().btnNext.performClick()
            // Idling the main looper lets the pager's page change settle before the current item
            // is read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
        }
        assertEquals(View.VISIBLE, intro.getBinding().finalLayout.visibility)
        intro.getBinding().privacyPolicy.performClick()
        val dlg = ShadowDialog.getLatestDialog()
        assertTrue(dlg.isShowing)
        // The dialog's custom panel holds the WebView as its first child.
        val custom = dlg.findViewById<android.view.ViewGroup>(androidx.appcompat.R.id.custom)
        assertEquals("https://policy.example/privacypolicy.html", shadowOf(custom.getChildAt(0) as android.webkit.WebView).lastLoadedUrl)
        intro.getBinding().continueBtn.performClick()
        // isFirst reads as true when it is absent, so reading false shows that continue wrote it.
        assertFalse(intro.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("isFirst", true))
        assertEquals(InitiatingScreenTRCS::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
        // The second build reads isFirst as false and moves on to the splash with no clicks.
        val later = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertEquals(InitiatingScreenTRCS::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashAsksConsentThenGoesHomeBehindItsAdOrWithoutIt() {
        // shownCount is set on the class itself, so it is reset before counting this splash's ad.
        com.google.android.gms.ads.FullScreenAd.shownCount = 0
        val splash = Robolectric.buildActivity(InitiatingScreenTRCS::class.java).setup().get()
        idleUntil { splash.isFinishing }
        // The consent state must allow ads by the time the splash finishes.
        assertTrue(com.google.android.ump.UserMessagingPlatform.getConsentInformation(splash).canRequestAds())
        assertEquals(1, com.google.android.gms.ads.FullScreenAd.shownCount)
        assertEquals(HomeActTrans::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The banner container's first child must be an AdView.
        assertTrue(splash.findViewById<android.view.ViewGroup>(R.id.am_banner_splash_init).getChildAt(0) is AdView)
        AdLoads.failNextLoad = true
        val failed = Robolectric.buildActivity(InitiatingScreenTRCS::class.java).setup().get()
        idleUntil { failed.isFinishing }
        assertEquals(HomeActTrans::class.java.name, shadowOf(failed).nextStartedActivity.component!!.className)
        // an ad that fails to show moves on as its closing does
        val unshown = Robolectric.buildActivity(InitiatingScreenTRCS::class.java).setup().get()
        // Starts made during setup are cleared, so the only start checked is the one the callback
        // makes.
        shadowOf(unshown).clearNextStartedActivities()
        // LaunchHomeAdCallback is built for the activity and called directly with an error of code
        // 0.
        app.ads.LaunchHomeAdCallback(unshown).onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError(0, "not shown"))
        assertEquals(HomeActTrans::class.java.name, shadowOf(unshown).nextStartedActivity?.component?.className)
    }
}
