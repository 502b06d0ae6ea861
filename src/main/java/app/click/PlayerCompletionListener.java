package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SelectRainMainAct activity;

    public PlayerCompletionListener(SelectRainMainAct selectRainMainAct) {
        this.activity = selectRainMainAct;
    }

    /**
     * Shows the first video view again when playback completes. 0 is View.VISIBLE.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.getBinding().grassVid.setVisibility(0);
    }
}
