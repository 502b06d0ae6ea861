/*
 * Dispatches on id: 5 toggles the close button, and any other id takes the video route.
 * chooseVideo is shared with PickResultCallback, so a list tap and a picked file both end by
 * storing the uri under VideoEngine.VIDEO in CarouselEngine.PREFS and playing it when a player
 * exists.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.ShowImageActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.VideoWallpaperActivity;

import engine.CarouselEngine;
import engine.VideoEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Taps on an item: 5 a page of ShowImageActivity shows or hides the close button, 6 a video of
 * VideoWallpaperActivity becomes the chosen video and plays.
 */
public final class ItemSelectListener implements Function1<Integer, Unit> {
    private final int id;
    private final Activity activity;

    public ItemSelectListener(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer position) {
        if (id == 5) {
            View close = ((ShowImageActivity) activity).getBinding().closeBtn;
            // Each tap flips VISIBLE to GONE and back; INVISIBLE also counts as hidden and becomes
            // VISIBLE.
            close.setVisibility(close.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            VideoWallpaperActivity video = (VideoWallpaperActivity) activity;
            // The adapter turns the position into a uri, with bundled clips first and remote
            // engine videos after them.
            chooseVideo(video, ((VideoAdapter) video.getBinding().videosView.getAdapter()).videoUri(video, position));
        }
        return Unit.INSTANCE;
    }

    /** Saves the video as the video wallpaper's and plays it. */
    static void chooseVideo(VideoWallpaperActivity activity, String uri) {
        activity.getSharedPreferences(CarouselEngine.PREFS, Context.MODE_PRIVATE).edit().putString(VideoEngine.VIDEO, uri).apply();
        // Without a player the choice is only saved.
        if (activity.player != null) {
            activity.player.play(Uri.parse(uri));
        }
    }
}
