/*
 * Handles any MediaPlayer error in SelectRainMainAct by hiding the grassVid view, ignoring the
 * what and extra codes.
 */
package app.click;

import android.media.MediaPlayer;
import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

public final class ErrorHideListener implements MediaPlayer.OnErrorListener {
    public final SelectRainMainAct activity;

    public ErrorHideListener(SelectRainMainAct selectRainMainAct) {
        this.activity = selectRainMainAct;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.activity.getBinding().grassVid.setVisibility(View.GONE);
        // True tells MediaPlayer the error is consumed; false would make it also invoke the
        // player's completion listener.
        return true;
    }
}
