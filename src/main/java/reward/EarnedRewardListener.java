/*
 * Handles the reward callback of a rewarded ad by writing one debug line under the activity's
 * logTag; the type and amount of the reward item are not read.
 */
package reward;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

/** The smoke screen's reward listener: the wallpaper opens on the ad's dismissal, so it only logs. */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    /**
     * Kept only for its logTag.
     */
    public final SmokeSettingsActivity activity;

    public EarnedRewardListener(SmokeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d(activity.logTag, "onUserEarnedReward");
    }
}
