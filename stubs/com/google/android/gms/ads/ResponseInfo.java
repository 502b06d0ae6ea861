/* Stand-in for Google Mobile Ads (AdMob): how an ad request was answered. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return new AdapterResponseInfo();
    }

    public String getMediationAdapterClassName() {
        return "stand-in";
    }
}
