/*
 * Configures a prepared video player using one of two shared instances. Mode 0 crops to fill,
 * mutes, loops and starts playback. Any other mode, used by muteInstance, only mutes and loops. It
 * leaves scaling as it was and does not start playback, so the video plays only if other code
 * starts it.
 */
package app.click;

import android.media.MediaPlayer;

public final class SmokeVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final SmokeVideoPreparedListener loopInstance = new SmokeVideoPreparedListener(0);
    public static final SmokeVideoPreparedListener muteInstance = new SmokeVideoPreparedListener(1);
    
    public final int mode;

    public SmokeVideoPreparedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPrepared(MediaPlayer mm) {
        if (mode == 0) {
            if (mm != null) {
                mm.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
            if (mm != null) {
                mm.setVolume(0f, 0f);
            }
            if (mm != null) {
                mm.setLooping(true);
            }
            if (mm != null) {
                mm.start();
            }
        } else {
            mm.setVolume(0f, 0f);
            mm.setLooping(true);
        }
    }
}
