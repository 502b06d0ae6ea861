/*
 * Receives the outcome of an interstitial load for the rain frames screen, such as the one
 * AdRetryTimer requests. On failure, it clears the ad and closes both the progress dialog and the
 * activity. On success, it stores the ad on the activity, attaches RainAdCallback for display
 * events and PaidEventHandler for revenue reports, then runs ActivityRunnable with code 6 on a
 * one-off background thread.
 */
package app.click;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import revenue.PaidEventHandler;
import tasks.ActivityRunnable;

public final class RainAdLoadCallback extends InterstitialAdLoadCallback {
    public final RainFramesActivity activity;

    public  RainAdLoadCallback(RainFramesActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd = null;
        // With no ad to wait for, the dialog closes and back goes on as it does without one.
        this.activity.progressDialog.dismiss();
        this.activity.finish();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        RainFramesActivity activity = this.activity;
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new RainAdCallback(this.activity));
        InterstitialAd loadedAd = this.activity.interstitialAd;
        loadedAd.setOnPaidEventListener(new PaidEventHandler(this.activity));
        // shutdown lets the queued task finish and then ends the thread, so each load uses a fresh
        // executor that does not linger.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.execute(new ActivityRunnable(this.activity, 6));
        newSingleThreadExecutor.shutdown();
    }
}
