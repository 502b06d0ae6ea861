/*
 * Handles two taps on the frames screen, chosen by mode. Mode 0 hides the hint with an animated
 * layout change and opens the image picker. Any other mode opens the saved frames screen. Both do
 * nothing while firstRun is set.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import androidx.transition.TransitionManager;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SavedFramesActivity;


public final class RainFramesClickListener implements View.OnClickListener {
    public final int mode;
    public final RainFramesActivity activity;

    public RainFramesClickListener(RainFramesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            if (!activity.firstRun) {
                // Starts a default transition on the card so the hint's removal animates instead
                // of snapping.
                TransitionManager.beginDelayedTransition(activity.getBinding().framesCard, null);
                activity.getBinding().hintView.setVisibility(View.GONE);
                activity.showImagePicker();
            }
        } else {
            if (!activity.firstRun) {
                activity.startActivity(new Intent(activity.getApplicationContext(), SavedFramesActivity.class));
            }
        }
    }
}
