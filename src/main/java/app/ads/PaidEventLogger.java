/*
 * Sends each paid impression of the home activity's select-rain interstitial to analytics as a
 * paid_ad_impression event. The event carries the value in micros, the currency, the precision
 * type, a fixed ad unit id and the name of the ad source that served it.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import android.os.Bundle;

public class PaidEventLogger implements OnPaidEventListener {
    public final InterstitialLoadCallback owner;

    public PaidEventLogger(InterstitialLoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Bundle bundle = new Bundle();
        bundle.putLong("valuemicros", adValue.getValueMicros());
        bundle.putString("currency", adValue.getCurrencyCode());
        bundle.putInt("precision", adValue.getPrecisionType());
        bundle.putString("adunitid", "ca-app-pub-0000000000000000/0000000001");
        // The source name is read from the ad held in the activity's slot when the event arrives,
        // not from adValue.
        bundle.putString("network", this.owner.activity.selectRainInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
        this.owner.activity.analytics.logEvent("paid_ad_impression", bundle);
    }
}
