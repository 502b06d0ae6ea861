/*
 * Turns each paid event of an ad into a bundle of the value in micros, the currency code and the
 * precision type, and logs that bundle through the activity's analytics instance.
 */
package revenue;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

/**
 * Sends each paid event of the rain-frames interstitial to analytics as paid_ad_impression, like
 * app.ads.PaidEventLogger does for the home screen's.
 */
public final class PaidEventHandler implements OnPaidEventListener {
    public final RainFramesActivity activity;

    public PaidEventHandler(RainFramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Bundle bundle = new Bundle();
        // The value stays in micro-units, so 1500 micros means 0.0015 of the currency; no division
        // happens here.
        bundle.putLong("valuemicros", adValue.getValueMicros());
        bundle.putString("currency", adValue.getCurrencyCode());
        bundle.putInt("precision", adValue.getPrecisionType());
        FirebaseAnalytics.getInstance(activity).logEvent("paid_ad_impression", bundle);
    }
}
