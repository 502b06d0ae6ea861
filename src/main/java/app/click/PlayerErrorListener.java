/*
 * Error listener for SelectRainMainAct's video players; kind picks the view to hide, and every
 * error code is treated alike.
 */
package app.click;

import android.media.MediaPlayer;
import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    /**
     * Kind 0 hides scenicWallVid and any other value falls to the default branch, so kinds 1 and 7
     * both hide rainFramesVid.
     */
    public final int kind;
    public final SelectRainMainAct activity;

    public PlayerErrorListener(SelectRainMainAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returning true marks the error handled, so MediaPlayer does not call the
     * completion listener.
     */
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int n = this.kind;
        switch (n) {
            case 0:
                // GONE takes the view out of layout as well as hiding it, so neighbouring views
                // can use its space.
                this.activity.getBinding().scenicWallVid.setVisibility(View.GONE);
                return true;
            default:
                this.activity.getBinding().rainFramesVid.setVisibility(View.GONE);
                return true;
        }
    }
}
