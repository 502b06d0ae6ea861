package app.click;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clearing interstitialAd on dismissal and on a failed show lets AdTimer load a new ad on its next finish.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final MoreLiveWallsActivity activity;

    public InterstitialCallback(MoreLiveWallsActivity moreLiveWallsActivity) {
        this.activity = moreLiveWallsActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null;
        // Dismissal also finishes the activity, while a failed show keeps it open.
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
