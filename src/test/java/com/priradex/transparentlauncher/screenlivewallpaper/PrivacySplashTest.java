/*
 * Drives the privacy screen and the splash screen under Robolectric and checks where each one
 * sends the user. The first test builds StartActPrivacy twice. The first build stores the
 * activity_executed flag, stays open, shows the policy in a WebView dialog and continues to
 * SplashAct. The second build goes straight to SplashAct and finishes. The splash tests check that
 * SplashAct always ends by starting HomeActivity and finishing. The progress bar is gone when the
 * interstitial loaded and still visible when offline or when the ad load fails.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import com.google.android.gms.ads.AdLoads;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacySplashTest {

    @Test
    public void firstVisitStoresTheFlagShowsThePolicyAndContinuesLaterVisitsSkipIt() {
        StartActPrivacy privacy = Robolectric.buildActivity(StartActPrivacy.class).setup().get();
        // The flag is already true right after setup, before any button is clicked, so the first
        // visit writes it while the screen is being created.
        assertTrue(privacy.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).getBoolean("activity_executed", false));
        assertFalse(privacy.isFinishing());

        privacy.findViewById(R.id.accept_priv_btn).performClick();
        // The dialog's content view must be the WebView itself; the cast fails if the dialog holds
        // any other view.
        WebView policy = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("https://appmaker.example/2018/07/privacypolicy.html", shadowOf(policy).getLastLoadedUrl());

        privacy.findViewById(R.id.button_continuetoapp).performClick();
        assertEquals(SplashAct.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(privacy.isFinishing());

        // This build shares the same preferences, sees the stored flag and leaves for SplashAct
        // without any click.
        StartActPrivacy later = Robolectric.buildActivity(StartActPrivacy.class).setup().get();
        assertEquals(SplashAct.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void splashShowsTheInterstitialThenOpensHome() throws Exception {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        assertEquals(HomeActivity.class.getName(), Idle.nextStarted(splash).getComponent().getClassName());
        // the bar is hidden when the ad has loaded, just before it shows
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar_splash).getVisibility());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensHomeOfflineOrWhenTheAdFails() throws Exception {
        // The first pass removes the active network; the second pass sets AdLoads.failNextLoad
        // before building the splash.
        for (boolean offline : new boolean[]{true, false}) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (offline) shadowOf(cm).setActiveNetworkInfo(null);
            else AdLoads.failNextLoad = true;
            SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
            assertEquals(HomeActivity.class.getName(), Idle.nextStarted(splash).getComponent().getClassName());
            // In both passes the bar stays visible, unlike the loaded case above where it ends
            // GONE.
            assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar_splash).getVisibility());
            assertTrue(splash.isFinishing());
        }
    }
}
