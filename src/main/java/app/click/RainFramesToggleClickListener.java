package app.click;

import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 opens the image picker without checking firstRun. Other modes enter drag mode, but only
 * after an image is picked.
 */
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
            RainFramesActivity activity_with_menu_new_live = activity;
            int i = RainFramesActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(activity_with_menu_new_live, "this$0");
            activity_with_menu_new_live.showImagePicker();
        } else {
            RainFramesActivity activity_with_menu_new_live = activity;
            int i = RainFramesActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(activity_with_menu_new_live, "this$0");
            if (activity_with_menu_new_live.imagePicked) {
                // Drag mode only when neither panel is open
                if (!activity_with_menu_new_live.firstRun && activity_with_menu_new_live.getBinding().optionsPanel.getVisibility() != 0 && activity_with_menu_new_live.getBinding().settingsPanel.getVisibility() != 0) {
                    // Enters drag mode by hiding the hint and done button and showing the drag
                    // layout. The settings branch of RainFramesInfoClickListener reverses these
                    // steps.
                    TransitionManager.beginDelayedTransition(activity_with_menu_new_live.getBinding().framesCard, null);
                    activity_with_menu_new_live.getBinding().hintView.setVisibility(8);
                    activity_with_menu_new_live.getBinding().doneButton.setVisibility(8);
                    activity_with_menu_new_live.getBinding().dragLayout.setVisibility(0);
                    activity_with_menu_new_live.getBinding().imageContainer.setElevation(SupporterKt.getPx(5));
                }
            } else {
                // Without a picked image only this short toast appears. firstRun and the panels
                // are not checked.
                Toast.makeText(activity_with_menu_new_live, "Please pick an image to continue", 0).show();
            }
        }
    }
}
