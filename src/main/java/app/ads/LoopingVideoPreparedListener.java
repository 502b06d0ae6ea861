/*
 * Once a video is prepared, scales it to fill the view with cropping, mutes both channels, loops
 * it and starts playback; holding no state, the shared instance can serve any player.
 */
package app.ads;

import android.media.MediaPlayer;

public final class LoopingVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final LoopingVideoPreparedListener instance = new LoopingVideoPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        player.setVolume(0f, 0f);
        player.setLooping(true);
        player.start();
    }
}
