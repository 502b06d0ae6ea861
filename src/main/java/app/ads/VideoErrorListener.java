/*
 * On a playback error, hides the given video view entirely and returns true, so the error counts
 * as handled and no completion callback follows.
 */
package app.ads;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoView videoView;

    public VideoErrorListener(VideoView vv) {
        videoView = vv;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        videoView.setVisibility(View.GONE);
        return true;
    }
}
