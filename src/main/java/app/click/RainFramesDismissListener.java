/*
 * When the dialog closes, records isFirstFrame as false and then starts the how-to tour. apply()
 * writes in the background, so the tour does not wait for the disk write.
 */
package app.click;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;


public final class RainFramesDismissListener implements DialogInterface.OnDismissListener {
    public final SharedPreferences prefs;
    public final RainFramesActivity activity;

    public RainFramesDismissListener(SharedPreferences prefs, RainFramesActivity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        prefs.edit().putBoolean("isFirstFrame", false).apply();
        activity.showHowToTour();
    }
}
