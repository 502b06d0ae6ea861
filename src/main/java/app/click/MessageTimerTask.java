/*
 * Timer task that posts a CountdownUiUpdater to the activity's UI thread on each run, because a
 * TimerTask runs on the timer's own thread and the dialog views must be changed on the UI thread.
 */
package app.click;

import android.app.Dialog;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

import java.util.TimerTask;

import loading.LoadingDialogBinding;

public final class MessageTimerTask extends TimerTask {
    public final RainFramesActivity activity;
    public final Dialog dialog;
    public final LoadingDialogBinding binding;

    public  MessageTimerTask(RainFramesActivity activity, Dialog dialog, LoadingDialogBinding binding) {

        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void run() {
        RainFramesActivity activity = this.activity;
        activity.runOnUiThread(new CountdownUiUpdater(activity, dialog, binding));

    }
}
