package app.click;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RainFramesDismissListener implements DialogInterface.OnDismissListener {
    public final SharedPreferences prefs;
    public final RainFramesActivity activity;

    public RainFramesDismissListener(SharedPreferences prefs, RainFramesActivity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SharedPreferences prefs = this.prefs;
        RainFramesActivity this$0 = this.activity;
        int i = RainFramesActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clears isFirstFrame on every dismissal, by button or by back, then starts the how-to
        // tour.
        prefs.edit().putBoolean("isFirstFrame", false).apply();
        this$0.showHowToTour();
    }
}
