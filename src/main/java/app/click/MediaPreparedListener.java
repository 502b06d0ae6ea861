/*
 * Configures a video player once it is prepared, using one of two shared instances. Mode 0 crops
 * the video to fill its view, turns on looping and starts playback without touching the volume.
 * Any other mode does the same but first sets both channel volumes to zero.
 */
package app.click;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final MediaPreparedListener loopInstance = new MediaPreparedListener(0);
    public static final MediaPreparedListener muteInstance = new MediaPreparedListener(1);
    
    public final int mode;

    public MediaPreparedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Only mode 1, held by muteInstance, is created here, but any non-zero mode takes this
        // muted path.
        if (mode != 0) {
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
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }
}
