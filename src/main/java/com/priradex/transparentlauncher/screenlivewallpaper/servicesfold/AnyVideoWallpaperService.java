/*
 * Plays a looping video, with sound, as a live wallpaper, falling back to the bundled rain_vid_1
 * clip. The engine's constructor reads the same "any_vid" key from "prefs_wall" that
 * AnyOtherVideoWallpaperService reads, and creates one MediaPlayer. Surface creation attaches and
 * starts that player, surface loss pauses it, and onDestroy releases it. Each callback works
 * through the shared mediaPlayer field and skips its work while it is null.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.servicesfold;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

public final class AnyVideoWallpaperService extends WallpaperService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public Engine onCreateEngine() {
        return new AnyVideoEngine();
    }

    public final class AnyVideoEngine extends Engine {
        public MediaPlayer mediaPlayer;
        /**
         * Holds the preference value; the "" default turns a missing key into an empty string.
         */
        public String videoPath;

        public AnyVideoEngine() {
            super();
            videoPath = String.valueOf(getSharedPreferences("prefs_wall", Context.MODE_PRIVATE).getString("any_vid", ""));
            try {
                // Use the saved video when one is set, otherwise fall back to the bundled clip
                if(videoPath.length() > 0 && !kotlin.text.StringsKt.isBlank(videoPath))
                {
                    MediaPlayer mediaPlayer1 = MediaPlayer.create(getBaseContext(), Uri.parse(videoPath));
                    // A null from MediaPlayer.create means the source could not be opened;
                    // returning leaves mediaPlayer null, and no video is shown.
                    if (mediaPlayer1 == null) return;

                    mediaPlayer1.setLooping(true);
                    mediaPlayer = mediaPlayer1;
                }
                else
                {
                    MediaPlayer mediaPlayer1 = MediaPlayer.create(getBaseContext(), R.raw.rain_vid_1);
                    if (mediaPlayer1 == null) return;

                    mediaPlayer1.setLooping(true);
                    mediaPlayer = mediaPlayer1;
                }

            } catch(Exception exception) {
                // Failures are only printed, so construction still completes and mediaPlayer stays
                // null.
                exception.printStackTrace();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            // The player is already prepared by create, so start is valid right after setSurface,
            // and it resumes from the paused position on later surfaces.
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
                // The player is reset and then released; clearing the field stops later callbacks
                // from touching the freed player.
                mediaPlayer2.reset();
                mediaPlayer2.release();
                mediaPlayer = null;
            }
            super.onDestroy();
        }
    }

}
