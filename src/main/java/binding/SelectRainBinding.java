/*
 * Inflates the rain wallpapers layout and keeps its five cards and five preview VideoViews in
 * fields, so the screen reaches them without searching again.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of select_rain, the rain wallpapers screen: five cards, each with its preview video. */
public final class SelectRainBinding {
    /**
     * Kept as a plain View with no cast, so the layout root may be of any type.
     */
    public final View rootView;
    /**
     * The cards are held as plain Views, so only View methods apply to them unless the caller
     * casts.
     */
    public final View rainLwpCard;
    public final View grassLwpCard;
    public final View tcsMoreCard;
    public final View scenicMainCard;
    public final View rainFramesHdCard;
    /**
     * Typed as VideoView, so each id must name a VideoView in the layout, or the assignment throws
     * ClassCastException.
     */
    public final VideoView grassVid;
    public final VideoView rainVid;
    public final VideoView moreWallsVid;
    public final VideoView rainFramesVid;
    public final VideoView scenicWallVid;

    private SelectRainBinding(@NonNull View root) {
        rootView = root;
        rainLwpCard = root.findViewById(R.id.sel_r_pg_rain_lwp);
        grassLwpCard = root.findViewById(R.id.sel_r_pg_grass_lwp);
        tcsMoreCard = root.findViewById(R.id.tcs_more_card);
        scenicMainCard = root.findViewById(R.id.scenic_main_card);
        rainFramesHdCard = root.findViewById(R.id.rain_frames_hd_card);
        grassVid = root.findViewById(R.id.grass_vid);
        rainVid = root.findViewById(R.id.rain_vid);
        moreWallsVid = root.findViewById(R.id.more_walls_vid);
        rainFramesVid = root.findViewById(R.id.rain_frames_vid);
        scenicWallVid = root.findViewById(R.id.scenic_wall_vid);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectRainBinding inflate(@NonNull LayoutInflater inflater) {
        return new SelectRainBinding(inflater.inflate(R.layout.select_rain, null, false));
    }
}
