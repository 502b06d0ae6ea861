/*
 * Logs a paid impression for the mirror-wallpaper interstitial: value in micros, currency,
 * precision, a fixed ad unit id and the serving ad source name go into a bundle sent as an
 * analytics event through the home activity.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import android.os.Bundle;

public class MirrorPaidEventListener implements OnPaidEventListener {

    /**
     * Holds the load callback despite the name; its own activity field leads to the home screen's
     * ad and analytics.
     */
    public final MirrorAdLoadCallback activity;

    public MirrorPaidEventListener(MirrorAdLoadCallback loadCallback) {
        this.activity = loadCallback;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Bundle params = new Bundle();
        params.putLong("valuemicros", adValue.getValueMicros());
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("adunitid", "ca-app-pub-0000000000000000/3333333333");
        // This is the network that showed the ad
        params.putString("network", activity.activity.mirrorInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
        activity.activity.analytics.logEvent("paid_ad_impression", params);
    }
}
