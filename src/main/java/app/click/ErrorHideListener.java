package app.click;

import android.media.MediaPlayer;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

public final class ErrorHideListener implements MediaPlayer.OnErrorListener {
    public final SelectRainMainAct activity;

    public ErrorHideListener(SelectRainMainAct selectRainMainAct) {
        this.activity = selectRainMainAct;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SelectRainMainAct selectRainMainAct = this.activity;
        ee.i_2.h(selectRainMainAct, "this$0");
        this.activity.getBinding().firstVideoView.setVisibility(8);
        return true;
    }
}
