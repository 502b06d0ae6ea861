/*
 * Handles the outcome of loading the wallpaper interstitial for the home screen. A failed load
 * clears the activity's ad field, closes any progress dialog and runs WallpaperAdCallback's
 * dismissal path, which opens the system live wallpaper picker for MyWallpaperService. A
 * successful load stores the ad, hooks up its full-screen and paid-event callbacks, waits one
 * second off the UI thread, then closes the progress dialog and shows the ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WallpaperAdLoadCallback extends InterstitialAdLoadCallback {

    public final HomeActTrans activity;

    public WallpaperAdLoadCallback(HomeActTrans activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.wallpaperInterstitialAd = null;
        // Without an ad the picker opens at once.
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        // Built only to reuse the dismissal path, so the user reaches the picker exactly as after
        // closing an ad.
        new WallpaperAdCallback(this).onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        activity.wallpaperInterstitialAd = interstitialAd;

        // Set before show so dismissal or a show failure also leads on to the picker.
        interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(this));

        activity.wallpaperInterstitialAd.setOnPaidEventListener(new WallpaperPaidEventListener(this));

        // One executor per loaded ad; shutdown after execute lets the queued task run to
        // completion before its thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // The one-second wait stays off the UI thread; if interrupted, the trace is
                // printed and the ad is shown anyway.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The dialog and the ad must be touched on the UI thread.
            activity.runOnUiThread(() -> {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
                activity.wallpaperInterstitialAd.show(activity);
            });
        });
        executor.shutdown();
    }
}
