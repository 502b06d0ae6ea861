/*
 * Completion listener for a MediaPlayer in SelectRainMainAct; it acts on grassVid, the same view
 * ErrorHideListener sets GONE, and ignores the player argument.
 */
package app.click;

import android.media.MediaPlayer;
import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Supplies the binding that holds the view; a null activity makes onCompletion throw.
     */
    public final SelectRainMainAct activity;

    public PlayerCompletionListener(SelectRainMainAct selectRainMainAct) {
        this.activity = selectRainMainAct;
    }

    /**
     * Shows the first video view again when playback completes.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.getBinding().grassVid.setVisibility(View.VISIBLE);
    }
}
