/*
 * Starts each prepared preview video so that it fills its view, plays silently and repeats.
 */
package app.click;

import android.media.MediaPlayer;

/**
 * Same steps as SelectRainPreparedListener: crop-to-fit scaling (mode 2), muted, looping, then
 * start. Each step is skipped when the player is null.
 */
public final class ScenicWallPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Holds no state, so this one shared instance can serve every player.
     */
    public static final ScenicWallPreparedListener instance = new ScenicWallPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
        if (mediaPlayer != null) {
            // Zero on both channels mutes the player without touching the device volume.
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
