/*
 * Runs when the tap-target sequence completes. It stores isFirst as false with an asynchronous
 * apply and clears the activity's firstRun field in memory, so the running screen and later
 * launches agree.
 */
package tour;

import android.content.SharedPreferences;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

/**
 * End of the rain-frames how-to tour: it is marked as seen ("invoke".isFirst), so it runs once, and
 * the clicks it held back (firstRun) work again.
 */
public final class TourFinishListener implements MaterialTapTargetSequence.SequenceCompleteListener {
    public final SharedPreferences prefs;
    public final RainFramesActivity activity;

    public TourFinishListener(SharedPreferences prefs, RainFramesActivity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onSequenceComplete() {
        prefs.edit().putBoolean("isFirst", false).apply();
        // The field is set directly because the preference write alone would not change the
        // running screen's field.
        activity.firstRun = false;
    }
}
