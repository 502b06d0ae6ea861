/*
 * Wraps one MediaPlayer that the constructor prepares, loops and silences; setDisplay then
 * attaches it to a surface. The player registers itself as the holder's callback, so it follows
 * the surface as it is created and destroyed. play swaps the source on the same MediaPlayer, and
 * release ends it for good.
 */
package media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import java.io.IOException;

/** A looping, muted video player that shows on a SurfaceView's surface while it exists. */
public final class VideoPlayer implements PlaybackControl, SurfaceHolder.Callback {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Context context;

    /** Prepares the video; blocking, so called off the main thread. */
    public VideoPlayer(Context context, Uri uri) throws IOException {
        this.context = context;
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0f, 0f);
        mediaPlayer.setDataSource(context, uri);
        // prepare() blocks until the source is ready, and the constructor passes its IOException
        // on when the source can't be opened.
        mediaPlayer.prepare();
    }

    public void setDisplay(SurfaceHolder holder) {
        holder.addCallback(this);
        // Attach now only if the surface already exists; otherwise surfaceCreated attaches it
        // later through the callback added above.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
    }

    /** Switches to another video and plays it. */
    public void play(Uri uri) {
        try {
            // reset leaves the player idle, like a new one, so looping and the volume are set
            // again before the new source.
            mediaPlayer.reset();
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        mediaPlayer.setDisplay(null);
    }
}
