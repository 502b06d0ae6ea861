/*
 * Receives the result of loading the home activity's select-rain interstitial. A loaded ad is
 * stored in the activity and given an InterstitialCallback for dismissal and a PaidEventLogger for
 * revenue. A background thread then waits one second and posts a kind-0 ScreenActionRunnable to
 * the UI thread, which shows the ad. If the load fails, the progress dialog is closed and
 * SelectRainMainAct opens directly.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

import java.util.concurrent.Executors;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final HomeActTrans activity;

    public InterstitialLoadCallback(HomeActTrans homeActTrans) {
        this.activity = homeActTrans;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.selectRainInterstitialAd = null;
        // Without an ad the way on is not held up.
        if (this.activity.progressDialog != null) this.activity.progressDialog.dismiss();
        this.activity.startActivity(new Intent(this.activity, SelectRainMainAct.class));
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.activity.selectRainInterstitialAd = ad;
        // Once this ad is dismissed or fails to show, the slot is cleared and SelectRainMainAct is
        // opened.
        ad.setFullScreenContentCallback(new InterstitialCallback(this));
        this.activity.selectRainInterstitialAd.setOnPaidEventListener(new PaidEventLogger(this));
        // Each load starts its own single-thread executor, so the one-second pause never blocks
        // the UI thread. An interruption is only printed, and the show step is still posted.
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Showing must happen on the UI thread. Kind 0 checks the slot again there and opens
            // SelectRainMainAct if it has been emptied.
            activity.runOnUiThread(new ScreenActionRunnable(this, 0));
        });
    }
}
