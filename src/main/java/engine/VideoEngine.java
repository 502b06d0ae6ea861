/*
 * Plays the chosen video on the wallpaper surface with a MediaPlayer created for each surface.
 * onSurfaceCreated reads the choice and prepares asynchronously, and the prepared flag gates start
 * and pause so no call reaches the player before it is ready. onSurfaceDestroyed releases the
 * player, and chosenVideo is shared with the screens that set and preview the video.
 */
package engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/**
 * The wallpaper engine's video wallpaper: loops the chosen video, muted, on the wallpaper surface
 * while it is visible. Java, since it subclasses the inner WallpaperService.Engine from outside.
 */
public final class VideoEngine extends WallpaperService.Engine {
    /** Key of the chosen video's uri in the engine prefs. */
    public static final String VIDEO = "engine_video";

    private final WallpaperService service;
    public MediaPlayer mediaPlayer;
    private boolean prepared;

    public VideoEngine(WallpaperService service) {
        service.super();
        this.service = service;
    }

    /** The chosen video; the first bundled clip until one is chosen. */
    public static String chosenVideo(Context context) {
        // With no saved choice, the default is a resource uri built from the package name and the
        // raw id.
        return context.getSharedPreferences(CarouselEngine.PREFS, Context.MODE_PRIVATE)
                .getString(VIDEO, "android.resource://" + context.getPackageName() + "/" + R.raw.video_wall_1);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // Read here, so a new surface plays the video chosen last.
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(service, Uri.parse(chosenVideo(service)));
            player.setSurface(holder.getSurface());
            player.setLooping(true);
            player.setVolume(0f, 0f);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                // Visibility may have turned off during preparation, in which case the player
                // waits for onVisibilityChanged.
                if (isVisible()) {
                    mp.start();
                }
            });
            // Remote videos stream, so preparing must not block the main thread.
            player.prepareAsync();
        } catch (Exception e) {
            // A bad source is only logged; prepared stays false, so visibility changes do nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (prepared) {
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        if (mediaPlayer != null) {
            // Cleared before release, so no later visibility change touches a released player.
            prepared = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
