/* Stand-in for Google Mobile Ads (AdMob): which ad source filled a request. */
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    public String getAdSourceName() {
        return "stand-in";
    }
}
