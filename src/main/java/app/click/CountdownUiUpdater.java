/*
 * Runs on the UI thread once per timer tick and drives the rain-frames loading dialog from the
 * activity's shared timerDelay. Each run subtracts 1000 ms, so a delay starting at 6000 shows the
 * first new message after two runs (4000), the second at 2000, and closes at 0.
 */
package app.click;

import android.app.Dialog;

import com.google.android.material.textview.MaterialTextView;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

import loading.LoadingDialogBinding;

public final class CountdownUiUpdater implements Runnable {
    public final RainFramesActivity activity;
    public final Dialog dialog;
    public final LoadingDialogBinding binding;

    public  CountdownUiUpdater(RainFramesActivity activity, Dialog dialog, LoadingDialogBinding binding) {

        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
    }

    // Counts down one second per tick, updating the message and closing the dialog at zero.
    @Override
    public final void run() {
        RainFramesActivity activity = this.activity;
        activity.timerDelay -= 1000;
        long delayMs = activity.timerDelay;
        if (delayMs == 0) {
            // Cancels the activity's timer along with dismissing the dialog, so no further
            // countdown steps follow.
            this.dialog.dismiss();
            this.activity.timer.cancel();
        } else if (delayMs == 4000) {
            ((MaterialTextView) this.binding.message).setText("Loading all the\nrequired frames");
        } else if (delayMs == 2000) {
            ((MaterialTextView) this.binding.message).setText("We are almost done.,");
        }

    }

}
