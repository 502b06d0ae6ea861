/*
 * Gives the rain-frames editor typed fields for its views, found once when inflate builds the
 * layout without a parent. Most fields are plain Views. Only views used through a specific API get
 * a narrower type: the two image views, the alpha Slider, the frames RecyclerView and the
 * ViewGroups used as containers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of activity_rain_frames, the rain-frames editor: a photo under a frame, panels and tools. */
public final class ActivityRainFramesBinding {
    public final ViewGroup root;
    public final ViewGroup rootLayout;
    public final View appBar;
    public final View fabHowTo;
    public final View savedFrames;
    public final View save;
    public final ViewGroup framesCard;
    public final View imageContainer;
    public final View editorCard;
    public final ImageView photoView;
    public final ImageView frameImage;
    public final View pickImage;
    public final View dragLayout;
    public final View hintView;
    public final View loadingView;
    public final View loadingOverlay;
    public final View infoSC;
    public final View infoBtn;
    public final View close;
    public final View actionButton;
    public final View optionsPanel;
    public final View settingsPanel;
    public final Slider alphaSlider;
    public final View done;
    public final View reload;
    public final View reloadFrame;
    public final View opaque;
    public final View focusGrabber;
    public final View doneButton;
    public final RecyclerView framesRv;

    /**
     * Lookups search the whole tree under the inflated root, so ids may sit at any depth. An id
     * the layout lacks leaves null in its field, while a view of the wrong type fails the implicit
     * cast with ClassCastException.
     */
    private ActivityRainFramesBinding(@NonNull View root) {
        // The root must be a ViewGroup or this cast throws; rootLayout below is a separate view
        // looked up by id.
        this.root = (ViewGroup) root;
        rootLayout = root.findViewById(R.id.root_layout);
        appBar = root.findViewById(R.id.app_bar);
        fabHowTo = root.findViewById(R.id.fab_how_to);
        savedFrames = root.findViewById(R.id.saved_frames);
        save = root.findViewById(R.id.save);
        framesCard = root.findViewById(R.id.frames_card);
        imageContainer = root.findViewById(R.id.image_container);
        editorCard = root.findViewById(R.id.editor_card);
        // photo_view and frame_image are typed as ImageView so callers can set images on them
        // directly without casting.
        photoView = root.findViewById(R.id.photo_view);
        frameImage = root.findViewById(R.id.frame_image);
        pickImage = root.findViewById(R.id.pick_image);
        dragLayout = root.findViewById(R.id.drag_layout);
        hintView = root.findViewById(R.id.hint_view);
        loadingView = root.findViewById(R.id.loading_view);
        loadingOverlay = root.findViewById(R.id.loading_overlay);
        infoSC = root.findViewById(R.id.info_sc);
        infoBtn = root.findViewById(R.id.info_btn);
        close = root.findViewById(R.id.close);
        actionButton = root.findViewById(R.id.action_button);
        optionsPanel = root.findViewById(R.id.options_panel);
        settingsPanel = root.findViewById(R.id.settings_panel);
        alphaSlider = root.findViewById(R.id.alpha_slider);
        done = root.findViewById(R.id.done);
        reload = root.findViewById(R.id.reload);
        reloadFrame = root.findViewById(R.id.reload_frame);
        opaque = root.findViewById(R.id.opaque);
        focusGrabber = root.findViewById(R.id.focus_grabber);
        doneButton = root.findViewById(R.id.done_button);
        framesRv = root.findViewById(R.id.frames_rv);
    }

    @NonNull
    public static ActivityRainFramesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the layout's top view, which the constructor
        // receives as root.
        return new ActivityRainFramesBinding(inflater.inflate(R.layout.activity_rain_frames, null, false));
    }
}
