/*
 * Inflates or wraps the full-screen image layout and keeps its pager and close button.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of activity_show_image, the full-screen image pager. */
public final class ShowImageBinding {
    public final FrameLayout rootView;
    public final ViewPager2 imagesView;
    public final Button closeBtn;

    /**
     * The root must be a FrameLayout; a missing id leaves its field null.
     */
    private ShowImageBinding(@NonNull View root) {
        rootView = (FrameLayout) root;
        imagesView = root.findViewById(R.id.images_view);
        closeBtn = root.findViewById(R.id.close_btn);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Returned unattached; the caller hands getRoot to setContentView.
        return bind(inflater.inflate(R.layout.activity_show_image, null, false));
    }

    @NonNull
    public static ShowImageBinding bind(@NonNull View rootView) {
        // Wraps a view already inflated from this layout, inflating nothing.
        return new ShowImageBinding(rootView);
    }
}
