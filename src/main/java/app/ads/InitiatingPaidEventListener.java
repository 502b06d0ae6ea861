package app.ads;

import android.os.Bundle;

import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;

public class InitiatingPaidEventListener implements e5.q_2 {
    public final InitiatingScreenTRCS activity;

    public InitiatingPaidEventListener(InitiatingScreenTRCS activity) {
        this.activity = activity;
    }

    @Override
    public void d(e5.h_2 adValue) {
        // Each paid impression is logged as one paid_ad_impression event with value, currency,
        // precision, unit id and network.
        Bundle params = new Bundle();
        params.putLong("valuemicros", adValue.c);
        params.putString("currency", adValue.b);
        params.putInt("precision", adValue.a);
        params.putString("adunitid", activity.adUnitId);
        // The network name is read from bannerAdView's response info.
        params.putString("network", activity.bannerAdView.getResponseInfo().c.a.k);
        activity.analytics.a.zza("paid_ad_impression", params);
    }
}
