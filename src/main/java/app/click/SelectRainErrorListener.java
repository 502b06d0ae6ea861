package app.click;

import android.media.MediaPlayer;
import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;


public final class SelectRainErrorListener implements MediaPlayer.OnErrorListener {
    public final SelectRainMainAct activity;

    public SelectRainErrorListener(SelectRainMainAct activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Hides the preview. Returning true marks the error handled, so the player
        // does not go on to call its completion listener.
        this.activity.getBinding().moreWallsVid.setVisibility(View.GONE);
        return true;
    }
}
