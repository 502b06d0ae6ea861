/*
 * Receives the result of loading the splash screen's interstitial. A loaded ad is stored on the
 * screen, shown at once and given a LaunchHomeAdCallback for what follows. A null ad opens
 * HomeActTrans and finishes the splash at once. A failed load does the same after a half-second
 * delay.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;

public class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InitiatingScreenTRCS screen;

    public SplashInterstitialLoadCallback(InitiatingScreenTRCS initiatingScreenTRCS) {
        this.screen = initiatingScreenTRCS;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.screen.interstitialAd = ad;
        if (ad != null) {
            ad.show(this.screen);
            // The full-screen callback is attached through the screen's field, which was just set
            // to this same ad.
            this.screen.interstitialAd.setFullScreenContentCallback(new LaunchHomeAdCallback(this.screen));
            return;
        }
        InitiatingScreenTRCS initiatingScreenTRCS = this.screen;
        initiatingScreenTRCS.startActivity(new Intent(this.screen, HomeActTrans.class));
        // Finishing the splash keeps it out of the back stack behind the home screen.
        this.screen.finish();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.screen.interstitialAd = null;
        // The no-argument Handler posts to the looper of the thread running this callback.
        new Handler().postDelayed(() -> {
            // Then the splash goes on to the home screen without an ad.
            screen.startActivity(new Intent(screen, HomeActTrans.class));
            screen.finish();
        }, 500);
    }
}
