/*
 * Checks the flowers settings screen. The fast radio button stores Time as "500" in a preferences
 * file named after the app, and the set button opens the live wallpaper picker on
 * FlowersLiveWalpaper. Back shows the interstitial once: it first leaves the screen open and
 * clears ShowAdFloSett, then finishes after the shown ad is closed on the next idle.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.flowerswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import com.priradex.transparentlauncher.screenlivewallpaper.Idle;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowersActivityTest {

    @Test
    public void storesTheSpeedOpensThePickerAndShowsTheBackAdOncePerRun() {
        FlowersActivity flowers = Robolectric.buildActivity(FlowersActivity.class).setup().get();
        flowers.findViewById(R.id.rb_flowers_fast).performClick();
        // The prefs file name joins SharedPrefernce, spelled as it stands, with the app_name
        // string.
        assertEquals("500", flowers.getSharedPreferences("SharedPrefernce" + flowers.getString(R.string.app_name),
                Context.MODE_PRIVATE).getString("Time", null));

        Idle.installLivePicker(flowers);
        flowers.findViewById(R.id.btn_set_flowers_id).performClick();
        assertEquals(new ComponentName(flowers, FlowersLiveWalpaper.class), shadowOf(flowers).getNextStartedActivity()
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        shadowOf(Looper.getMainLooper()).idle(); // the interstitial loads
        // With the ad loaded, Back does not finish at once; the flag it clears is what limits the
        // ad to once per run.
        flowers.onBackPressed();
        assertFalse(flowers.isFinishing());
        assertFalse(flowers.getSharedPreferences("myadprefs_flosett", Context.MODE_PRIVATE).getBoolean("ShowAdFloSett", true));
        shadowOf(Looper.getMainLooper()).idle(); // shown, then closed
        assertTrue(flowers.isFinishing());
    }
}
