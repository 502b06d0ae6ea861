/*
 * A countdown timer tied to the home activity. When it runs out, it requests an interstitial for
 * the activity's mirrorInterstitialAd slot and hands the result to a MirrorAdLoadCallback. Ticks
 * only check that the activity is set.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.os.CountDownTimer;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

import java.util.Objects;

public class BannerReloadTimer extends CountDownTimer {
    public final HomeActTrans activity;

    public BannerReloadTimer(HomeActTrans homeActTrans, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = homeActTrans;
    }

    @Override
    public void onFinish() {
        HomeActTrans homeActTrans = this.activity;
        Objects.requireNonNull(homeActTrans);
        // The load is skipped while the slot still holds an ad, so finishing again does not start
        // a second request over a held one.
        if (this.activity.mirrorInterstitialAd == null) {
            InterstitialAd.load(this.activity, "ca-app-pub-0000000000000000/0000000003", new AdRequest.Builder().build(), new MirrorAdLoadCallback(this.activity));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        HomeActTrans homeActTrans = this.activity;
        // Ticks do no work; requireNonNull only throws NullPointerException if the timer was built
        // without an activity.
        Objects.requireNonNull(homeActTrans);
    }
}
