/*
 * Handles the full-screen events of the home activity's select-rain interstitial. Whether the ad
 * is dismissed or fails to show, the slot is cleared and SelectRainMainAct is started, so the user
 * reaches that screen either way. A successful show is only logged.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import android.content.Intent;
import android.util.Log;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

public class InterstitialCallback extends FullScreenContentCallback {
    /**
     * The load callback that attached this one; its activity field is the screen whose slot is
     * cleared and which starts the next screen.
     */
    public final InterstitialLoadCallback owner;

    public InterstitialCallback(InterstitialLoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The slot is cleared before moving on, so a shown ad is not shown again and later checks
        // see no ad.
        this.owner.activity.selectRainInterstitialAd = null;
        HomeActTrans homeActTrans = this.owner.activity;
        homeActTrans.startActivity(new Intent(this.owner.activity, SelectRainMainAct.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.activity.selectRainInterstitialAd = null;
        // A failed show leads on as a dismissal does.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
