/*
 * Counts down and, when the countdown ends, starts loading a home-screen interstitial if the
 * activity holds none yet; intermediate ticks do nothing. The load result goes to a callback that
 * receives the same activity.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.os.CountDownTimer;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

public class AdLoadTimer extends CountDownTimer {

    public final HomeActTrans activity;

    public AdLoadTimer(HomeActTrans activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The request is made only while the activity has no ad, so an ad already loaded is kept
        // rather than replaced.
        if (activity.homeInterstitialAd == null) {
            // load the ad once the timer has run out
            InterstitialAd.load(activity, "ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(activity)
            );
        }
    }
}
