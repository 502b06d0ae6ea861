/*
 * Handles two taps on the frames screen, chosen by mode. Mode 0 opens the image picker directly,
 * without the firstRun check that RainFramesClickListener makes. Any other mode enters drag mode
 * once an image is picked, and shows a toast asking for one otherwise.
 */
package app.click;

import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;


public final class RainFramesToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final RainFramesActivity activity;

    public RainFramesToggleClickListener(RainFramesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            activity.showImagePicker();
        } else {
            if (activity.imagePicked) {
                // Drag mode only when neither panel is open
                if (!activity.firstRun && activity.getBinding().optionsPanel.getVisibility() != View.VISIBLE && activity.getBinding().settingsPanel.getVisibility() != View.VISIBLE) {
                    // Hides the hint and done button, shows the drag layout and lifts the image
                    // container by SupporterKt.getPx(5), all in one animated change.
                    // RainFramesInfoClickListener's non-zero mode reverses this.
                    TransitionManager.beginDelayedTransition(activity.getBinding().framesCard, null);
                    activity.getBinding().hintView.setVisibility(View.GONE);
                    activity.getBinding().doneButton.setVisibility(View.GONE);
                    activity.getBinding().dragLayout.setVisibility(View.VISIBLE);
                    activity.getBinding().imageContainer.setElevation(SupporterKt.getPx(5));
                }
            } else {
                Toast.makeText(activity, "Please pick an image to continue", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
