/*
 * Reacts to the end of the second video ad on the home activity: it re-enables the second refresh
 * button, writes an end message to the second status text, then calls the base callback.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

public class VideoStatusEndListener extends VideoController.VideoLifecycleCallbacks {
    public final HomeActTrans activity;

    public VideoStatusEndListener(HomeActTrans homeActTrans) {
        this.activity = homeActTrans;
    }

    @Override
    public void onVideoEnd() {
        this.activity.secondRefreshButton.setEnabled(true);
        this.activity.secondVideoStatusText.setText("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}
