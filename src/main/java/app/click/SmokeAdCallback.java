/*
 * Full-screen callbacks for the smoke effect rewarded ad, each logging under the activity's
 * logTag. When the ad is dismissed, the used ad is cleared, the smoke wallpaper is launched and a
 * new rewarded ad is requested for the next attempt. A failure to show clears the ad without
 * launching the wallpaper or requesting another.
 */
package app.click;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.priradex.transparentlauncher.screenlivewallpaper.SmokeEffectLiveWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

public final class SmokeAdCallback extends FullScreenContentCallback {
    public final SmokeSettingsActivity activity;

    public SmokeAdCallback(SmokeSettingsActivity smokeSettingsActivity) {
        this.activity = smokeSettingsActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing first means a "yes" tap before the new ad arrives finds null and is only
        // logged.
        this.activity.rewardedAd = null;
        Log.d(this.activity.logTag, "onAdDismissedFullScreenContent");
        SupporterKt.getSupporter().launchSmoke(this.activity);
        this.activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(this.activity.logTag, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        this.activity.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(this.activity.logTag, "onAdShowedFullScreenContent");
    }
}
