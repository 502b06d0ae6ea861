/*
 * Stores the uri of the tapped gallery video in the engine prefs; VideoEngine and the video screen
 * read it through chosenVideo, and the wallpaper does so on its next surface.
 */
package engine;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.EngineMainActivity;

import common.VideoAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A video chosen in EngineMainActivity's gallery becomes the video wallpaper's video. */
public final class EngineVideoSelectListener implements Function1<Integer, Unit> {
    private final EngineMainActivity activity;
    private final int id;

    public EngineVideoSelectListener(EngineMainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Unit invoke(Integer position) {
        VideoAdapter adapter = (VideoAdapter) activity.getBinding().videoGallery.getAdapter();
        // The adapter turns the position into the uri string, and apply writes it in the
        // background.
        activity.getPrefs().edit().putString(VideoEngine.VIDEO, adapter.videoUri(activity, position)).apply();
        return Unit.INSTANCE;
    }
}
