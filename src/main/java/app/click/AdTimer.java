/*
 * Counts down for the given time and, when it finishes, starts an interstitial load for
 * MoreLiveWallsActivity unless the activity already holds one in interstitialAd; AdLoadCallback
 * receives the load result.
 */
package app.click;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;

public final class AdTimer extends CountDownTimer {
    public final MoreLiveWallsActivity activity;

    public AdTimer(long millisInFuture, MoreLiveWallsActivity moreLiveWallsActivity) {
        super(millisInFuture, 50L);
        this.activity = moreLiveWallsActivity;
    }

    public void onFinish() {
        MoreLiveWallsActivity mainActivity = this.activity;
        // Throws if the activity is null.
        mainActivity.getClass();
        // A held ad is not reloaded; AdLoadCallback clears the field on a failed load, and
        // InterstitialCallback clears it after a dismissal or a failed show.
        if (this.activity.interstitialAd == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            InterstitialAd.load(this.activity, this.activity.getInterstitialAdUnitId(), request, new AdLoadCallback(this.activity));
        }
    }

    public void onTick(long millisUntilFinished) {
        MoreLiveWallsActivity mainActivity = this.activity;
        // Throws if the activity is null.
        mainActivity.getClass();
    }
}
