/*
 * Lifecycle hooks that a screen calls on its player; VideoPlayer implements them.
 */
package media;

/** What a screen does with its video player as it comes and goes. */
public interface PlaybackControl {
    void start();

    void pause();

    void release();
}
