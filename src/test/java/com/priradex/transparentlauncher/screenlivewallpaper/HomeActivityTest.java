/*
 * Robolectric tests of HomeActivity that click its entries and check, through the next started
 * intent, which screen or system action each one opens. The second test waits for the native ad
 * view to become visible, reads the headline the test ad supplies, and then follows the exit
 * dialog that the back button opens.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import static com.priradex.transparentlauncher.screenlivewallpaper.WaitsKt.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.priradex.transparentlauncher.screenlivewallpaper.flowerswallpaper.FlowersActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Waits for the next intent the home screen starts, consumes it and returns its target class
     * name.
     */
    private static String next(HomeActivity home) throws InterruptedException {
        return Idle.nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheirScreensShareAndRateSendTheirIntents() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.hm_trans_wallpaper_id).performClick();
        assertEquals(SelectPageTransMain.class.getName(), next(home));
        home.findViewById(R.id.hm_rain_wallpaper_id).performClick();
        // SelectRainMainAct is named by a string built from this test's package.
        assertEquals(getClass().getPackage().getName() + ".mainpgs.SelectRainMainAct", next(home));
        // flowers goes through the home interstitial once it has loaded
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.hm_flowers_wallpaper_id).performClick();
        assertEquals(FlowersActivity.class.getName(), next(home));

        home.findViewById(R.id.btn_shareapp_id).performClick();
        // The share button starts a chooser, so the ACTION_SEND intent sits inside the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // endsWith leaves the prefix of the store address open but still requires this package's
        // id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));

        home.findViewById(R.id.btn_rateapp_id).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                Idle.nextStarted(home).getDataString());
    }

    @Test
    public void audienceNetworkFailsSoTheAdMobNativeAdFillsAndExitYesLeaves() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View admob = home.findViewById(R.id.admob_adv_nativead_layout_hm);
        // The ad loads asynchronously, and the layout stays hidden until an ad has filled it.
        idleUntil(() -> admob.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, admob.getVisibility());
        ViewGroup slot = home.findViewById(R.id.fl_adplaceholder_hm);
        // The ad view is the slot's first child, and its headline comes from the test ad.
        assertEquals("Test ad", ((TextView) slot.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString());

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Yes in the exit dialog starts RecommendedApps and finishes the home screen.
        exit.findViewById(R.id.yes_btn_id).performClick();
        assertEquals(RecommendedApps.class.getName(), next(home));
        assertTrue(home.isFinishing());
    }
}
