package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

public final class FrameErrorListener implements MediaPlayer.OnErrorListener {
    public final SelectRainMainAct activity;


    public FrameErrorListener(SelectRainMainAct selectRainMainAct) {
        this.activity = selectRainMainAct;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SelectRainMainAct selectRainMainAct = this.activity;
        Intrinsics.checkNotNullParameter(selectRainMainAct, "this$0");
        this.activity.getBinding().rainVid.setVisibility(8);
        return true;
    }
}
