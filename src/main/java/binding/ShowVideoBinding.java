/*
 * Inflates activity_show_video and finds its views once; only inflate creates this binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of activity_show_video, ShowVideoAct's video with close and offer buttons. */
public final class ShowVideoBinding {
    public final ConstraintLayout rootView;
    /**
     * The same object as rootView, not a separate lookup; both name the layout root.
     */
    public final ConstraintLayout main;
    public final VideoView videoView;
    /**
     * An ImageView, not a Button, so only plain View click handling applies.
     */
    public final ImageView closeButton;
    public final Button takeOfferBtn;

    private ShowVideoBinding(@NonNull View root) {
        rootView = (ConstraintLayout) root;
        main = rootView;
        videoView = root.findViewById(R.id.videoView);
        closeButton = root.findViewById(R.id.close_button);
        takeOfferBtn = root.findViewById(R.id.take_offer_btn);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and not attached. The cast of the root fails if the layout's root stops
        // being a ConstraintLayout.
        return new ShowVideoBinding(inflater.inflate(R.layout.activity_show_video, null, false));
    }
}
