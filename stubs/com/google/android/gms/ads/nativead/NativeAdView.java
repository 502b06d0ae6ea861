/* Stand-in for Google Mobile Ads (AdMob): the layout that holds a native ad's views. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdView extends UnifiedNativeAdView {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        super.setNativeAd(nativeAd);
    }
}
