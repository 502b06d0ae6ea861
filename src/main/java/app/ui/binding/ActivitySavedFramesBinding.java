/*
 * Inflates activity_saved_frames and looks up its views once, so the screen reads them from fields
 * instead of searching the view tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of activity_saved_frames: a carousel of the saved frames, share and set-as buttons, banner. */
public final class ActivitySavedFramesBinding {
    public final ViewGroup rootView;
    public final ViewPager2 viewPager;
    public final View noFilesTxt;
    public final View bottomToolBox;
    public final View fabShare;
    public final View fabSetAs;
    public final View adLayoutBannerSavFramesRain;

    /**
     * Private, so inflate is the only way in. Each lookup gives null if its id is absent from the
     * layout.
     */
    private ActivitySavedFramesBinding(@NonNull View root) {
        // Throws ClassCastException if the layout root is not a ViewGroup.
        rootView = (ViewGroup) root;
        viewPager = root.findViewById(R.id.saved_pager);
        noFilesTxt = root.findViewById(R.id.no_files_txt);
        bottomToolBox = root.findViewById(R.id.bottom_tool_box);
        fabShare = root.findViewById(R.id.fab_share);
        fabSetAs = root.findViewById(R.id.fab_set_as);
        adLayoutBannerSavFramesRain = root.findViewById(R.id.ad_layout_banner_sav_frames_rain);
    }

    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedFramesBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false attach: the view comes back unattached, ready for setContentView.
        return new ActivitySavedFramesBinding(inflater.inflate(R.layout.activity_saved_frames, null, false));
    }
}
