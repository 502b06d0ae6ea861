/*
 * When a video ad on the smoke settings screen finishes playing, re-enables the activity's refresh
 * button and shows an ended status, then lets the base callback run its default handling.
 */
package app.click;

import android.widget.Button;
import android.widget.TextView;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

import com.google.android.gms.ads.VideoController;

public final class SmokeVideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public final SmokeSettingsActivity activity;

    public SmokeVideoEndCallback(SmokeSettingsActivity smokeSettingsActivity) {
        this.activity = smokeSettingsActivity;
    }

    @Override
    public void onVideoEnd() {
        Button button = this.activity.refreshButton;
        button.setEnabled(true);
        TextView textView = this.activity.statusText;
        textView.setText("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}
