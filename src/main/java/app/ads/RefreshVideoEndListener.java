/*
 * Reacts to the end of a video ad on the home activity: it re-enables the refresh button, writes
 * an end message to the status text, then calls the base callback.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

public class RefreshVideoEndListener extends VideoController.VideoLifecycleCallbacks {
    public final HomeActTrans activity;

    public RefreshVideoEndListener(HomeActTrans homeActTrans) {
        this.activity = homeActTrans;
    }

    @Override
    public void onVideoEnd() {
        this.activity.refreshButton.setEnabled(true);
        this.activity.videoStatusText.setText("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}
