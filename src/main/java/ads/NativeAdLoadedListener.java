/*
 * Runs when a native ad finishes loading for the smoke settings screen. A destroyed screen drops
 * the ad; otherwise the ad replaces the activity's previous one, is bound to a fresh ad view in
 * the screen's placeholder, and decides whether refresh returns now or later.
 */
package ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.click.SmokeVideoEndCallback;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

/**
 * The smoke screen's native ad: replaces the ad held before, shows the new one in the ad area and
 * tells in the status text whether it has a video, whose end re-enables refresh.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SmokeSettingsActivity activity;

    public NativeAdLoadedListener(SmokeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A destroyed screen will never show the ad, so it is released at once and nothing else is
        // touched.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // Destroyed before being replaced, so only one ad is alive per screen.
        if (activity.getNativeAd() != null) {
            activity.getNativeAd().destroy();
        }
        activity.setNativeAd(nativeAd);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_smoke, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder_smoke_sett_main);
        // Cleared first so repeated loads leave one ad view, not a stack of them.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        VideoController videoController = nativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            activity.statusText.setText("Video status: Ad contains a video asset.");
            videoController.setVideoLifecycleCallbacks(new SmokeVideoEndCallback(activity));
        } else {
            activity.statusText.setText("Video status: Ad does not contain a video asset.");
            // Without a video nothing will end, so refresh is enabled now; with one it stays
            // disabled and the end callback takes over.
            activity.refreshButton.setEnabled(true);
        }
    }
}
