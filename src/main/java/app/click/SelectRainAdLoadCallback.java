/*
 * Receives the result of the interstitial load started by SelectRainCountdownTimer. On failure it
 * clears the ad, closes the progress dialog and goes straight to the frames screen. On success it
 * stores the ad and attaches SelectRainAdCallback, so closing the ad opens the frames screen. It
 * then runs ScreenActionRunnable with 3 on a background thread.
 */
package app.click;

import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.ScreenActionRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class SelectRainAdLoadCallback extends InterstitialAdLoadCallback {
    public final SelectRainMainAct activity;

    public SelectRainAdLoadCallback(SelectRainMainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.activity.interstitialAd = null;
        // With no ad to wait for, the dialog closes and the frames open, as without a connection.
        this.activity.progressDialog.dismiss();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RainFramesActivity.class));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new SelectRainAdCallback(this.activity));
        // A one-thread executor runs the task off the calling thread. shutdown() lets that task
        // finish and then ends the thread, so no pool is left behind.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ScreenActionRunnable(this.activity, 3));
        executor.shutdown();
    }
}
