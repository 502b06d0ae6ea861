package app.ads;

import android.os.Bundle;

public class MirrorPaidEventListener implements e5.q_2 {

    public final MirrorAdLoadCallback activity;

    public MirrorPaidEventListener(MirrorAdLoadCallback wallpaperAdLoadCallback) {
        this.activity = wallpaperAdLoadCallback;
    }

    @Override
    public void d(e5.h_2 adValue) {
        // mirrorInterstitialAd is read here, so the paid event has to arrive before the ad is
        // cleared on dismiss or failure.
        Bundle params = new Bundle();
        params.putLong("valuemicros", adValue.c);
        params.putString("currency", adValue.b);
        params.putInt("precision", adValue.a);
        params.putString("adunitid", "ca-app-pub-0000000000000000/3333333333");
        // This is the network that showed the ad
        params.putString("network", activity.activity.mirrorInterstitialAd.getResponseInfo().c.a.k);
        activity.activity.analytics.a.zza("paid_ad_impression", params);
    }
}
