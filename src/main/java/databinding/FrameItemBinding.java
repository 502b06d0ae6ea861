/*
 * Wraps an existing frame_item view and looks up its image child once in bind, so holders need not
 * search again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of frame_item, one rain frame of the frames list. */
public final class FrameItemBinding {
    public final View rootView;
    public final ImageView image;

    private FrameItemBinding(@NonNull View root) {
        rootView = root;
        // Looked up within the passed root only; nothing is inflated here.
        image = root.findViewById(R.id.image);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameItemBinding bind(@NonNull View rootView) {
        return new FrameItemBinding(rootView);
    }
}
