/*
 * Inflates or wraps the video wallpaper preview layout and keeps its surface, video list and close
 * button.
 */
package binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of activity_video_wallpaper, the video wallpaper's preview screen. */
public final class VideoBinding {
    public final FrameLayout rootView;
    /**
     * The field holds only the view; its drawing surface is created and destroyed on its own
     * schedule.
     */
    public final SurfaceView videoSurface;
    public final RecyclerView videosView;
    public final Button closeBtn;

    /**
     * The root must be a FrameLayout; ids missing from the layout leave their fields null.
     */
    private VideoBinding(@NonNull View root) {
        rootView = (FrameLayout) root;
        videoSurface = root.findViewById(R.id.video_surface);
        videosView = root.findViewById(R.id.videos_view);
        closeBtn = root.findViewById(R.id.close_btn);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_video_wallpaper, null, false));
    }

    @NonNull
    public static VideoBinding bind(@NonNull View rootView) {
        // Wraps a root that is already inflated, without inflating.
        return new VideoBinding(rootView);
    }
}
