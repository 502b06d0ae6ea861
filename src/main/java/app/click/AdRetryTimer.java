/*
 * Waits a given time, then requests an interstitial ad for the rain frames screen unless one is
 * already held; the load result goes to RainAdLoadCallback.
 */
package app.click;

import android.os.CountDownTimer;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

import java.util.Objects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdRetryTimer extends CountDownTimer {
    public final RainFramesActivity activity;

    public AdRetryTimer(long j, RainFramesActivity activity) {
        // Ticks every 50 ms over the total j milliseconds; the ticks do no work beyond a null
        // check.
        super(j, 50);
        this.activity = activity;
    }


    @Override
    public void onFinish() {
        RainFramesActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Skips the request when an ad is already stored on the activity, so a finished load is
        // not repeated.
        if (activity.interstitialAd == null) {
            AdRequest build = new AdRequest.Builder().build();
            InterstitialAd.load(activity, activity.interstitialAdUnitId, build, new RainAdLoadCallback(activity));
        }
    }

    @Override
    public void onTick(long l) {
        RainFramesActivity activity = this.activity;
        Objects.requireNonNull(activity);
    }
}
