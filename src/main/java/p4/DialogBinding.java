/*
 * Holds the four views of the video dialog, which the caller hands in rather than having them
 * found here; the constructor's play argument is stored as imageView.
 */
package p4;

import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of dialog_video, the smoke screen's how-to video dialog. imageView is the play icon. */
public final class DialogBinding {
    public final ConstraintLayout rootView;
    public final ImageView close;
    public final ImageView imageView;
    public final VideoView videoView;

    public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull ImageView play,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.close = close;
        this.imageView = play;
        this.videoView = videoView;
    }
}
