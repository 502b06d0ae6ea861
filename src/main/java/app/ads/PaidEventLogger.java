package app.ads;

import android.os.Bundle;

/**
 * Sends each paid event to analytics as paid_ad_impression with value, currency, precision, unit
 * and network.
 */
public class PaidEventLogger implements e5.q_2 {
    public final InterstitialLoadCallback owner;

    public PaidEventLogger(InterstitialLoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    @Override
    public void d(e5.h_2 adValue) {
        Bundle bundle = new Bundle();
        bundle.putLong("valuemicros", adValue.c);
        bundle.putString("currency", adValue.b);
        bundle.putInt("precision", adValue.a);
        bundle.putString("adunitid", "ca-app-pub-0000000000000000/0000000001");
        // Requires selectRainInterstitialAd to still hold the ad when the event arrives.
        bundle.putString("network", this.owner.activity.selectRainInterstitialAd.getResponseInfo().c.a.k);
        this.owner.activity.analytics.a.zza("paid_ad_impression", bundle);
    }
}
