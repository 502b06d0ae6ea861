/*
 * When an ad on the starting screen earns revenue, bundles the value, currency code, precision
 * type, the screen's ad unit id and the serving ad source name, and logs them as a paid ad
 * impression through the screen's analytics object.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;

public class InitiatingPaidEventListener implements OnPaidEventListener {
    public final InitiatingScreenTRCS activity;

    public InitiatingPaidEventListener(InitiatingScreenTRCS activity) {
        this.activity = activity;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Bundle params = new Bundle();
        // Value is in micros, millionths of the currency unit, so 1500000 means 1.5.
        params.putLong("valuemicros", adValue.getValueMicros());
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("adunitid", activity.adUnitId);
        params.putString("network", activity.bannerAdView.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
        activity.analytics.logEvent("paid_ad_impression", params);
    }
}
