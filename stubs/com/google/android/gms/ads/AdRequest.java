/* Stand-in for Google Mobile Ads (AdMob), which no registry serves in a version the code compiles against. */
package com.google.android.gms.ads;

/** An ad request; the stand-in carries nothing. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
