/*
 * Handles the video preview screen's clicks by kind: kind 0 toggles playback, kind 1 closes the
 * screen, and any other kind closes it with RESULT_OK set.
 */
package handlers;

import android.app.Activity;
import android.view.View;
import android.widget.VideoView;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.ShowVideoAct;

/**
 * ShowVideoAct's clicks: 0 the video pauses or plays on; 1 close leaves the screen; 2 the offer is
 * taken, which the screen's caller reads as RESULT_OK.
 */
public final class ShowVideoClickListener implements View.OnClickListener {
    private final ShowVideoAct activity;
    private final int kind;

    public ShowVideoClickListener(ShowVideoAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                VideoView video = activity.getBinding().videoView;
                // isPlaying decides, so one button serves as both pause and play.
                if (video.isPlaying()) video.pause();
                else video.start();
                break;
            case 1:
                activity.finish();
                break;
            default:
                // Set before finish so the result is delivered; a plain close leaves the default
                // cancelled result.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}
