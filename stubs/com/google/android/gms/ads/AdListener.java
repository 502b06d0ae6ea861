/*
 * Stand-in for com.google.android.gms.ads.AdListener of play-services-ads 19.x (AdMob is not served
 * in a version that holds the old API): the ad events of an interstitial, banner or native loader,
 * all empty until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
