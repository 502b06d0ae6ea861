/*
 * A countdown timer tied to the home activity. When it runs out, it requests an interstitial for
 * the activity's wallpaperInterstitialAd slot and hands the result to a WallpaperAdLoadCallback.
 * Ticks only check that the activity is set.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.os.CountDownTimer;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

import java.util.Objects;

public class InterstitialReloadTimer extends CountDownTimer {
    public final HomeActTrans activity;

    public InterstitialReloadTimer(HomeActTrans homeActTrans, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = homeActTrans;
    }

    @Override
    public void onFinish() {
        HomeActTrans homeActTrans = this.activity;
        Objects.requireNonNull(homeActTrans);
        // No request is made while an ad is still held, so an unshown ad is not replaced.
        if (this.activity.wallpaperInterstitialAd == null) {
            InterstitialAd.load(this.activity, "ca-app-pub-0000000000000000/0000000002", new AdRequest.Builder().build(), new WallpaperAdLoadCallback(this.activity));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        HomeActTrans homeActTrans = this.activity;
        // Ticks do no work beyond throwing NullPointerException if the activity is missing.
        Objects.requireNonNull(homeActTrans);
    }
}
