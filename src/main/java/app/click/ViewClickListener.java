/*
 * Handles two taps chosen by mode, each for a different activity held as target. Mode 0, on the
 * frames screen, closes the options and settings panels and replays the done button's click once
 * an image is picked. Any other mode, on the smoke settings screen, builds a video dialog by hand,
 * pinned to the top with a transparent background. It loads a bundled clip that is muted and
 * looped but not started, and wires its three tap targets.
 */
package app.click;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import app.ads.MultiActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import p4.DialogBinding;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as Object and cast per mode: mode 0 needs a RainFramesActivity and any other mode a
     * SmokeSettingsActivity, or the cast throws ClassCastException.
     */
    public final Object target;

    public ViewClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            RainFramesActivity activity = (RainFramesActivity) target;
            if (activity.imagePicked) {
                if (!activity.firstRun) {
                    activity.getBinding().optionsPanel.setVisibility(View.GONE);
                    activity.getBinding().settingsPanel.setVisibility(View.GONE);
                    // performClick runs the done button's own listener, so closing the panels here
                    // follows the same path as a real tap.
                    activity.getBinding().doneButton.performClick();
                }
            } else {
                // With no image picked, only a short toast appears.
                Toast.makeText(activity, "Please pick an image to continue", Toast.LENGTH_SHORT).show();
            }
        } else {
            SmokeSettingsActivity activity = (SmokeSettingsActivity) target;
            // The Material3 light alert theme styles the dialog frame.
            Dialog dialog = new Dialog(activity, R.style.Theme_Material3_Light_Dialog_Alert);
            View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_video, null, false);
            // As in the info dialog, i2 tracks the ID being looked up, so the exception names the
            // missing view: close, play or videoView.
            int i2 = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close);
            if (imageView != null) {
                i2 = R.id.play;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.play);
                if (imageView2 != null) {
                    i2 = R.id.videoView;
                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(inflate, R.id.videoView);
                    if (videoView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        DialogBinding binding = new DialogBinding(root, imageView, imageView2, videoView);
                        dialog.setContentView(root);
                        Window window = dialog.getWindow();
                        // Unlike the info dialog, a null window throws here instead of being
                        // skipped.
                        Intrinsics.checkNotNull(window);
                        // Pins the dialog to the top of the screen.
                        window.setGravity(Gravity.TOP);
                        Window window2 = dialog.getWindow();
                        Intrinsics.checkNotNull(window2);
                        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ((VideoView) binding.videoView).setVideoURI(SupporterKt.getResourceUri(activity, R.raw.pv));
                        ((VideoView) binding.videoView).setOnPreparedListener(SmokeVideoPreparedListener.muteInstance);
                        ((VideoView) binding.videoView).setOnClickListener(new ActionClickListener(activity, binding, 1));
                        ((ImageView) binding.close).setOnClickListener(new MultiActionClickListener(dialog, 2));
                        ((ImageView) binding.imageView).setOnClickListener(new ButtonClickListener(binding, 3));
                        // Returns once the dialog is shown; the exception below is reached only
                        // when a lookup fails.
                        dialog.show();
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
    }
}
