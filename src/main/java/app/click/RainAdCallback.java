/*
 * Full-screen callbacks for the rain frames interstitial. Dismissal clears the stored ad and
 * closes the activity, so leaving the screen follows the ad. A failure to show only clears the ad
 * and leaves the activity open, and a successful show is logged.
 */
package app.click;

import android.util.Log;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RainAdCallback extends FullScreenContentCallback {
    public final RainFramesActivity activity;

    public  RainAdCallback(RainFramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        RainFramesActivity activity = this.activity;
        activity.interstitialAd = null;
        activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
