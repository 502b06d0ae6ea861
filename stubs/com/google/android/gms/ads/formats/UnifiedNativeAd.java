/*
 * Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd of play-services-ads 19.x (not
 * served): a loaded test ad with a headline and media and no optional assets.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final VideoController videoController = new VideoController();
    private final MediaContent mediaContent = new MediaContent() {
    };

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /**
     * The headline is always "Test ad" in this stub; a real ad returns the headline its advertiser
     * supplied.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Empty here; the real destroy releases the ad's resources.
     */
    public void destroy() {
    }
}
