/* Stand-in for Google Mobile Ads (AdMob): a native ad of the current API, the same test ad as the 19.x one. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAd extends UnifiedNativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
