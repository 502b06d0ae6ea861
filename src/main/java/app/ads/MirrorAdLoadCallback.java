/*
 * Handles the outcome of loading the mirror-wallpaper interstitial for the home screen. A failed
 * load clears the activity's ad, closes any progress dialog and runs MirrorWallpaperAdCallback's
 * dismissal path, which opens the system live wallpaper picker for MyMirrorWallpaperService. A
 * successful load stores the ad, attaches full-screen and paid-event callbacks, waits one second
 * on a background thread, then on the UI thread closes the progress dialog and shows the ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MirrorAdLoadCallback extends InterstitialAdLoadCallback {

    public final HomeActTrans activity;

    public MirrorAdLoadCallback(HomeActTrans activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.mirrorInterstitialAd = null;
        // Without an ad the picker opens at once.
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        // A callback object is created only to reuse its dismissal path, which clears the ad again
        // and opens the picker.
        new MirrorWallpaperAdCallback(this).onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        activity.mirrorInterstitialAd = interstitialAd;

        // Callbacks are attached before show so dismissal, show failure and paid events reach
        // them.
        interstitialAd.setFullScreenContentCallback(new MirrorWallpaperAdCallback(this));

        activity.mirrorInterstitialAd.setOnPaidEventListener(new MirrorPaidEventListener(this));

        // A fresh single-thread executor per load; shutdown right after execute still lets the
        // queued task finish, then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // The pause runs off the UI thread so the screen stays responsive; an interrupt
                // only prints the trace and the ad is still shown.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Dialog dismissal and showing the ad are UI work, hence the hop back to the UI
            // thread.
            activity.runOnUiThread(() -> {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
                activity.mirrorInterstitialAd.show(activity);
            });
        });
        executor.shutdown();
    }
}
