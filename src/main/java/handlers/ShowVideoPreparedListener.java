/*
 * Starts the preview video once it is prepared, set to loop, so playback needs no other trigger.
 */
package handlers;

import android.media.MediaPlayer;

/** ShowVideoAct's video plays in a loop as soon as it is ready. */
public final class ShowVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }
}
