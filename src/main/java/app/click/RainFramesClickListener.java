package app.click;

import android.content.Intent;
import android.view.View;

import androidx.transition.TransitionManager;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SavedFramesActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 hides the hint and opens the image picker. Any other mode opens SavedFramesActivity. Both
 * do nothing while firstRun is true.
 */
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
            RainFramesActivity this$0 = activity;
            int i = RainFramesActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if (!this$0.firstRun) {
                TransitionManager.beginDelayedTransition(this$0.getBinding().framesCard, null);
                this$0.getBinding().hintView.setVisibility(8);
                this$0.showImagePicker();
            }
        } else {
            RainFramesActivity this$0 = activity;
            int i = RainFramesActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if (!this$0.firstRun) {
                this$0.startActivity(new Intent(this$0.getApplicationContext(), SavedFramesActivity.class));
            }
        }
    }
}
