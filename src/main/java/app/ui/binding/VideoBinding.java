/*
 * Binds an already inflated view to its video controls: the set-as button, thumbnail and
 * FixedSizeVideoView under a ConstraintLayout root. bind looks up four ids in order and throws on
 * the first that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.model.FixedSizeVideoView;

public final class VideoBinding {
    public final ConstraintLayout rootView;

    public final ExtendedFloatingActionButton setAsButton;

    public final ImageView thumbnail;

    public final FixedSizeVideoView videoView;

    /**
     * playButton must be supplied but is not stored, so callers cannot reach it through this
     * object.
     */
    public VideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ExtendedFloatingActionButton setAsButton,
            @NonNull ImageView playButton,
            @NonNull ImageView thumbnail,
            @NonNull FixedSizeVideoView videoView) {
        this.rootView = rootView;

        this.setAsButton = setAsButton;
        this.thumbnail = thumbnail;
        this.videoView = videoView;

    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress: fab_set_as, play_button, thumbnail, then videoView. If
        // thumbnail returns null, id stays R.id.thumbnail, the error names it, and videoView is
        // never checked.
        int id;
        missingId:
        {
            id = R.id.fab_set_as;
            ExtendedFloatingActionButton setAs = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (setAs != null) {
                id = R.id.play_button;
                ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (playButton != null) {
                    id = R.id.thumbnail;
                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (thumbnail != null) {
                        id = R.id.videoView;
                        FixedSizeVideoView videoView = (FixedSizeVideoView) ViewBindings.findChildViewById(rootView, id);
                        if (videoView != null) {
                            // rootView is cast to ConstraintLayout, so any other root type throws
                            // ClassCastException even when all four children exist.
                            return new VideoBinding((ConstraintLayout) rootView, setAs, playButton, thumbnail,
                                    videoView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the resource name makes the message readable,
        // e.g. ending in id/videoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
