/* Stand-in for Google Mobile Ads (AdMob): the reward a rewarded ad gives. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public int getAmount() {
        // The amount is fixed; AdMob reports the amount set for the ad unit.
        return 1;
    }

    public String getType() {
        return "reward";
    }
}
