/* Stand-in for Google Mobile Ads (AdMob): told what a shown ad earned. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
