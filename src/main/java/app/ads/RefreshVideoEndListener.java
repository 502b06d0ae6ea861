package app.ads;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

/**
 * Handles the first refresh button and status text. VideoStatusEndListener handles the second
 * pair.
 */
public class RefreshVideoEndListener extends e5.u_2.a_2 {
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
