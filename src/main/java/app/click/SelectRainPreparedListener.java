/*
 * Supplies one shared prepared-listener that makes a video fill its view with cropping, mutes both
 * channels, loops it and starts playback. Each call is guarded, so a null player is skipped
 * without error.
 */
package app.click;

import android.media.MediaPlayer;

public final class SelectRainPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final SelectRainPreparedListener instance = new SelectRainPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0f, 0f);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
