package com.priradex.transparentlauncher.screenlivewallpaper.servicesfold;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Live wallpaper that loops, muted, the video whose URI is saved under "rain_vid" in the "prefs"
 * preferences.
 */
public final class RainVideoWallpaperService extends WallpaperService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public Engine onCreateEngine() {
        return new RainVideoEngine();
    }

    public final class RainVideoEngine extends Engine {
        public MediaPlayer mediaPlayer;

        public RainVideoEngine() {
            super();
            String videoPath = getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("rain_vid", null);
            // With no saved path no player is created, and the surface callbacks leave the
            // wallpaper blank.
            if (videoPath == null) return;

            MediaPlayer mediaPlayer1 = MediaPlayer.create(getBaseContext(), Uri.parse(videoPath));
            // A null player means the saved URI could not be opened; the engine then runs without
            // playback.
            if (mediaPlayer1 == null) return;
            mediaPlayer1.setLooping(true);
            // Zero volume on both channels keeps the wallpaper silent.
            mediaPlayer1.setVolume(0.0f, 0.0f);
            mediaPlayer = mediaPlayer1;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            MediaPlayer mediaPlayer1 = mediaPlayer;
            if (mediaPlayer1 == null) return;

            // Start must follow setSurface, since the surface is the player's video output.
            mediaPlayer1.setSurface(holder.getSurface());
            mediaPlayer1.start();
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
                mediaPlayer2.reset();
                mediaPlayer2.release();
                mediaPlayer = null;
            }
            super.onDestroy();
        }
    }

}
