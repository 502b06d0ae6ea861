/*
 * Plays a looping video, with sound, as a live wallpaper. Each engine builds one MediaPlayer in
 * its constructor from the "any_vid" path stored in "prefs_wall", or from the bundled
 * grass_rain_vid clip. It starts the player when a surface is created, pauses it when the surface
 * is destroyed, and releases it in onDestroy. Every callback reads the shared mediaPlayer field
 * and does nothing while it is null.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.servicesfold;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

public final class AnyOtherVideoWallpaperService extends WallpaperService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public Engine onCreateEngine() {
        return new AnyOtherVideoEngine();
    }

    public final class AnyOtherVideoEngine extends Engine {
        public MediaPlayer mediaPlayer;
        /**
         * Read with "" as the default, so a missing key yields an empty path and never reaches
         * Uri.parse.
         */
        public String videoPath;

        public AnyOtherVideoEngine() {
            super();
            videoPath = String.valueOf(getSharedPreferences("prefs_wall", Context.MODE_PRIVATE).getString("any_vid", ""));
            try {
                // Use the saved video when one is set, otherwise fall back to the bundled clip
                if(videoPath.length() > 0 && !kotlin.text.StringsKt.isBlank(videoPath))
                {
                    MediaPlayer mediaPlayer1 = MediaPlayer.create(getBaseContext(), Uri.parse(videoPath));
                    // MediaPlayer.create returns null when the source cannot be opened;
                    // mediaPlayer then stays null and the wallpaper stays blank.
                    if (mediaPlayer1 == null) return;

                    mediaPlayer1.setLooping(true);
                    mediaPlayer = mediaPlayer1;
                }
                else
                {
                    MediaPlayer mediaPlayer1 = MediaPlayer.create(getBaseContext(), R.raw.grass_rain_vid);
                    if (mediaPlayer1 == null) return;

                    mediaPlayer1.setLooping(true);
                    mediaPlayer = mediaPlayer1;
                }

            } catch(Exception exception) {
                // An exception from parsing or creating the player is printed and swallowed, so
                // the engine is still built, with mediaPlayer left null.
                exception.printStackTrace();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            // MediaPlayer.create has already prepared the player, so it can start as soon as the
            // surface is attached; after a pause, start resumes from the paused position.
            MediaPlayer mediaPlayer1 = mediaPlayer;
            if (mediaPlayer1 != null) {
                mediaPlayer1.setSurface(holder.getSurface());
                mediaPlayer1.start();
            }

        }

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
            super.onSurfaceRedrawNeeded(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            MediaPlayer mediaPlayer1 = mediaPlayer;
            if (mediaPlayer1 != null) {
                mediaPlayer1.getCurrentPosition();
            }

            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                // Paused, not released: the engine's next surface starts it again.
                mediaPlayer2.pause();
            }
        }

        @Override
        public void onDestroy() {
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                // reset comes before release; nulling the field makes a second onDestroy, or any
                // later callback, skip the player.
                mediaPlayer2.reset();
                mediaPlayer2.release();
                mediaPlayer = null;
            }
            super.onDestroy();
        }
    }

}
