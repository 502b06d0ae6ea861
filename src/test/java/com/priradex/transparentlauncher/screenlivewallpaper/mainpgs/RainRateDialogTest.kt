/*
 * Opens the rain selection screen twice in one process. The first launch shows the rating dialog,
 * and its No button closes it. The second launch shows none, so ShadowDialog's list of shown
 * dialogs still holds exactly that one.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.view.View
import com.priradex.transparentlauncher.screenlivewallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** On its own: no other test of this (default) configuration opens the rain screen, so its first visit here is the process's first. */
@RunWith(RobolectricTestRunner::class)
class RainRateDialogTest {
    @Test
    fun theRainScreenAsksForARatingOnItsFirstVisitOnly() {
        Robolectric.buildActivity(SelectRainMainAct::class.java).setup()
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        rate.findViewById<View>(R.id.no_txt_id).performClick()
        assertFalse(rate.isShowing)

        // A count of 1 means this second launch added no dialog of its own; the earlier one is
        // still the only entry.
        Robolectric.buildActivity(SelectRainMainAct::class.java).setup()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
