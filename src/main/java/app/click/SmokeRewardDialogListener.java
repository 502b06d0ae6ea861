/*
 * Handles "yes" in the smoke effect dialog by showing the activity's rewarded ad. When no ad is
 * loaded yet, the tap is only logged and the dialog closes without effect. Otherwise,
 * SmokeAdCallback is attached before show so that dismissal and failure are handled, and
 * EarnedRewardListener receives the reward.
 */
package app.click;

import android.content.DialogInterface;
import android.util.Log;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

import reward.EarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class SmokeRewardDialogListener implements DialogInterface.OnClickListener {
    public final SmokeSettingsActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SmokeSettingsActivity smokeSettingsActivity = this.activity;
        RewardedAd rewardedAd = smokeSettingsActivity.rewardedAd;
        if (rewardedAd == null) {
            Log.d(smokeSettingsActivity.logTag, "The rewarded interstitial ad wasn't ready yet.");
        } else {
            rewardedAd.setFullScreenContentCallback(new SmokeAdCallback(smokeSettingsActivity));
            RewardedAd shownAd = smokeSettingsActivity.rewardedAd;
            shownAd.show(smokeSettingsActivity, new EarnedRewardListener(smokeSettingsActivity));
        }
    }

    public SmokeRewardDialogListener(SmokeSettingsActivity activity) {
        this.activity = activity;
    }
}
