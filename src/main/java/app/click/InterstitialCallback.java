package app.click;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clearing adLoader in a and b lets AdTimer load a new ad on its next finish.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final MoreLiveWallsActivity activity;

    public InterstitialCallback(MoreLiveWallsActivity moreLiveWallsActivity) {
        this.activity = moreLiveWallsActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.adLoader = null;
        // a also finishes the activity, while b keeps it open.
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.activity.adLoader = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
