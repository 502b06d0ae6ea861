/*
 * Checks AppOpenManager's foreground flow. A loaded ad kept in the static appOpenAd is shown on
 * onStart with the manager's callback. A second onStart while that ad is showing shows nothing
 * more, and after dismissal a different ad replaces it.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.myutilityappopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.priradex.transparentlauncher.screenlivewallpaper.MyAppTransScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void showsItsAdWhenTheAppComesToTheForegroundUnlessOneIsShowing() {
        MyAppTransScreen app = (MyAppTransScreen) RuntimeEnvironment.getApplication();
        AppOpenManager manager = new AppOpenManager(app);
        manager.loadAd();
        // Idling the main looper delivers the load result, after which the static field holds the
        // ad.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd ad = AppOpenManager.appOpenAd;
        assertNotNull(ad);

        // the app comes to the foreground (the process lifecycle's ON_START)
        Robolectric.buildActivity(Activity.class).setup();
        manager.onStart();
        assertNotNull(ad.getFullScreenContentCallback()); // shown with the manager's callback
        // Reporting the show through the callback marks the ad as showing, which the next onStart
        // must respect.
        ad.getFullScreenContentCallback().onAdShowedFullScreenContent();
        // Read after the first show, so an unchanged count proves the second onStart showed
        // nothing.
        int shown = AppOpenAd.shownCount;
        manager.onStart(); // foreground again while it shows
        assertEquals(shown, AppOpenAd.shownCount);

        shadowOf(Looper.getMainLooper()).idle(); // dismissed: a fresh ad is loaded for the next time
        assertNotNull(AppOpenManager.appOpenAd);
        assertNotSame(ad, AppOpenManager.appOpenAd);
    }
}
