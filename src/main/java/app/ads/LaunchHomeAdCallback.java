package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;

// go to home page and finish this activity
public class LaunchHomeAdCallback extends FullScreenContentCallback {

    public final InitiatingScreenTRCS activity;

    public LaunchHomeAdCallback(InitiatingScreenTRCS layoutInitiatingScreenTRCS) {
        super();
        activity = layoutInitiatingScreenTRCS;
    }


    /**
     * Order matters: the home screen is started before this activity finishes, and interstitialAd is
     * dropped last.
     */
    @Override
    public void onAdDismissedFullScreenContent() { // launch home page on ad close
        activity.startActivity(new Intent(activity, HomeActTrans.class));
        activity.finish();
        // Clearing interstitialAd means the finished activity no longer references the ad.
        activity.interstitialAd = null;
    }

    /**
     * An ad that cannot be shown moves the user onward as its closing would; showing does nothing.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
