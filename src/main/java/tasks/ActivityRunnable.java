/*
 * Reads the activity's progressDialog and interstitialAd fields only once the delay is over and
 * the step runs on the UI thread. Both checks therefore see the values the fields hold at that
 * moment, not at construction.
 */
package tasks;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

/**
 * Run off the UI thread once the rain-frames interstitial has loaded (kind 6): waits a second, then
 * on the UI thread closes the "Loading Ad" dialog and shows the ad, as app.ads.ScreenActionRunnable
 * does for the other screens.
 */
public final class ActivityRunnable implements Runnable {
    public final RainFramesActivity activity;
    public final int kind;

    public ActivityRunnable(RainFramesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // An interrupt ends the wait early; the stack trace is printed and the UI step still
            // runs.
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
        });
    }
}
