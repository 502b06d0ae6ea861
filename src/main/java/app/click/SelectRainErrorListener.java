package app.click;

import android.media.MediaPlayer;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

import kotlin.jvm.internal.Intrinsics;

public final class SelectRainErrorListener implements MediaPlayer.OnErrorListener {
    public final SelectRainMainAct activity;

    public SelectRainErrorListener(SelectRainMainAct activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        SelectRainMainAct this$0 = this.activity;
        int i3 = SelectRainMainAct.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hides the preview (8 is GONE). Returning true marks the error handled, so the player
        // does not go on to call its completion listener.
        this$0.getBinding().moreWallsVid.setVisibility(8);
        return true;
    }
}
