/*
 * Receives the result of the interstitial load that AdTimer starts for MoreLiveWallsActivity, and
 * records it in the activity's interstitialAd field, which AdTimer and InterstitialCallback also
 * read or clear. On failure it clears the field, dismisses the loading dialog and finishes the
 * activity. On success it attaches an InterstitialCallback and a paid-event listener that logs
 * revenue to analytics, then runs a ScreenActionRunnable with mode 1 on a one-off background
 * thread.
 */
package app.click;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.ScreenActionRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MoreLiveWallsActivity activity;

    public AdLoadCallback(MoreLiveWallsActivity moreLiveWallsActivity) {
        this.activity = moreLiveWallsActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // Clearing the field lets a later AdTimer finish start a fresh load, because AdTimer only
        // loads while the field is null.
        this.activity.interstitialAd = null;
        // With no ad to wait for, the dialog closes and back goes on as it does without one.
        this.activity.getLoadingDialog().dismiss();
        this.activity.finish();
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this.activity));
        InterstitialAd ad = this.activity.interstitialAd;
        Intrinsics.checkNotNull(ad);
        ad.setOnPaidEventListener(adValue -> {
            Bundle bundle = new Bundle();
            // The value is in millionths of the currency unit, so 1500 here means 0.0015 of the
            // currency logged below.
            bundle.putLong("valuemicros", adValue.getValueMicros());
            bundle.putString("currency", adValue.getCurrencyCode());
            bundle.putInt("precision", adValue.getPrecisionType());
            bundle.putString("adunitid", this.activity.getInterstitialAdUnitId());
            this.activity.getAnalytics().logEvent("paid_ad_impression", bundle);
        });
        // shutdown after execute lets the queued runnable finish but accepts no more tasks, so the
        // thread ends once the runnable returns.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new ScreenActionRunnable(this.activity, 1));
        singleThreadExecutor.shutdown();
    }

}
