/*
 * Runs one of four screen steps, chosen by kind, against a target whose type depends on that kind.
 * Kind 0 shows the home activity's select-rain interstitial or opens SelectRainMainAct. Kinds 1
 * and the default first sleep one second on the calling thread, then close a dialog on the UI
 * thread and either show that screen's interstitial or move on. Kind 2 builds and loads an
 * adaptive banner in SavedFramesActivity, so it must run on the UI thread.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SavedFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenActionRunnable implements Runnable {

    /**
     * 0 expects an InterstitialLoadCallback, 1 a MoreLiveWallsActivity, 2 a SavedFramesActivity,
     * and any other value a SelectRainMainAct. A mismatch fails with ClassCastException in run().
     */
    public final int kind;
    public final Object target;


    public ScreenActionRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InterstitialLoadCallback callback = (InterstitialLoadCallback) target;
                // The slot is checked at run time because it can be cleared during the one-second
                // wait before this step.
                if (callback.activity.selectRainInterstitialAd != null) {
                    if (callback.activity.progressDialog != null && callback.activity.progressDialog.isShowing()) {
                        callback.activity.progressDialog.dismiss();
                    }
                    // After this, InterstitialCallback opens SelectRainMainAct when the ad is
                    // dismissed or fails to show.
                    callback.activity.selectRainInterstitialAd.show(callback.activity);
                    return;
                }
                callback.activity.startActivity(new Intent(callback.activity, SelectRainMainAct.class));
                return;
            case 1:
                MoreLiveWallsActivity moreLiveWallsActivity = (MoreLiveWallsActivity) target;
                // Wait a second off the UI thread before continuing on it
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    // An interruption is only printed; the UI step below still runs.
                    e.printStackTrace();
                }
                moreLiveWallsActivity.runOnUiThread(() -> {
                    // The loading dialog goes before the ad covers the screen; the ad's dismissal
                    // finishes the screen, and so does back with no ad.
                    if (moreLiveWallsActivity.getLoadingDialog() != null && moreLiveWallsActivity.getLoadingDialog().isShowing()) {
                        moreLiveWallsActivity.getLoadingDialog().dismiss();
                    }
                    if (moreLiveWallsActivity.interstitialAd != null) {
                        moreLiveWallsActivity.interstitialAd.show(moreLiveWallsActivity);
                    } else {
                        moreLiveWallsActivity.finish();
                    }
                });
                return;
            case 2:
                SavedFramesActivity savedFramesActivity = (SavedFramesActivity) target;
                // Each run makes a new AdView, and the container's earlier children are removed,
                // so only one banner is shown.
                savedFramesActivity.adView = new AdView(savedFramesActivity);
                savedFramesActivity.adView.setAdUnitId(savedFramesActivity.adUnitId);
                FrameLayout frameLayout = savedFramesActivity.bannerContainer;
                // checkNotNull throws if the banner container was never bound.
                Intrinsics.checkNotNull(frameLayout);
                frameLayout.removeAllViews();
                FrameLayout frameLayout2 = savedFramesActivity.bannerContainer;
                Intrinsics.checkNotNull(frameLayout2);
                frameLayout2.addView(savedFramesActivity.adView);
                Display defaultDisplay = savedFramesActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // For example, a 1080-pixel container at density 2.75 gives 1080 / 2.75 = 392.7,
                // which is cut to 392 dp.
                float density = displayMetrics.density;
                FrameLayout frameLayout3 = savedFramesActivity.bannerContainer;
                Intrinsics.checkNotNull(frameLayout3);
                float width = (float) frameLayout3.getWidth();
                // Banner width in dp, falling back to the screen width before layout
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(savedFramesActivity, (int) (((width == 0.0f) ? (float) displayMetrics.widthPixels : width) / density));
                AdView bannerView = savedFramesActivity.adView;
                Intrinsics.checkNotNull(bannerView);
                // The size is set before loadAd, as AdView requires.
                bannerView.setAdSize(adSize);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                AdView bannerView2 = savedFramesActivity.adView;
                Intrinsics.checkNotNull(bannerView2);
                bannerView2.loadAd(adRequest);
                AdView bannerView3 = savedFramesActivity.adView;
                Intrinsics.checkNotNull(bannerView3);
                // The listener captures bannerView3, so each event names that view's unit id and
                // the source that filled it.
                bannerView3.setOnPaidEventListener(adValue -> {
                    // Each paid impression of the banner is one paid_ad_impression event.
                    Bundle params = new Bundle();
                    params.putLong("valuemicros", adValue.getValueMicros());
                    params.putString("currency", adValue.getCurrencyCode());
                    params.putInt("precision", adValue.getPrecisionType());
                    params.putString("adunitid", bannerView3.getAdUnitId());
                    params.putString("network", bannerView3.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
                    // The analytics instance is fetched from the activity each time an event
                    // fires.
                    FirebaseAnalytics.getInstance(savedFramesActivity).logEvent("paid_ad_impression", params);
                });
                return;
            default:
                SelectRainMainAct selectRainMainAct = (SelectRainMainAct) target;
                try {
                    // This sleep blocks whichever thread runs the step; an interruption is only
                    // printed.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                selectRainMainAct.runOnUiThread(() -> {
                    // As kind 1: the progress dialog goes before the ad covers the screen; the ad's
                    // dismissal opens RainFramesActivity, which opens directly with no ad.
                    if (selectRainMainAct.progressDialog != null && selectRainMainAct.progressDialog.isShowing()) {
                        selectRainMainAct.progressDialog.dismiss();
                    }
                    if (selectRainMainAct.interstitialAd != null) {
                        selectRainMainAct.interstitialAd.show(selectRainMainAct);
                    } else {
                        selectRainMainAct.startActivity(new Intent(selectRainMainAct, RainFramesActivity.class));
                    }
                });
                return;
        }
    }
}
