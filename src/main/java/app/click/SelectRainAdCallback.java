/*
 * Reacts to the full-screen life of an interstitial held by SelectRainMainAct. Closing the ad
 * clears it, resets the shared isAdShowing flag and opens the frames screen. A failure to show
 * only clears the ad.
 */
package app.click;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

import kotlin.jvm.internal.Intrinsics;

public final class SelectRainAdCallback extends FullScreenContentCallback {
    public final SelectRainMainAct activity;

    public SelectRainAdCallback(SelectRainMainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // Nulling the reference lets SelectRainCountdownTimer load a fresh ad the next time it
        // finishes.
        this.activity.interstitialAd = null;
        HomeActTrans.isAdShowing = false;
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RainFramesActivity.class));
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        Intrinsics.checkNotNullParameter(adError, "adError");
        this.activity.interstitialAd = null;
    }
}
