/* Stand-in for Google Mobile Ads (AdMob), which no registry serves in a version the code compiles against. */
package com.google.android.gms.ads;

/** An ad request; the stand-in carries nothing. */
public class AdRequest {
    public static class Builder {
        /** The 19.x test-device switch; the stand-in serves no real ads, so it changes nothing. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
