/*
 * One click listener class serves four screens, and the action code chosen at construction picks
 * both the branch and how the stored target is cast. Code 0 hides the rain-frame info views and
 * forwards the click to the action button once the first run is over. Code 1 targets the rain
 * selection screen, code 2 asks whether to watch a rewarded ad for the smoke effect, and any other
 * code starts a demo video. A target of the wrong type for its code fails with ClassCastException
 * at click time.
 */
package app.click;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import p4.DialogBinding;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select the fixed branches; every other value, negatives included, falls to the
     * video demo.
     */
    public final int action;
    public final Object target;

    public  ButtonClickListener(Object o, int i) {
        this.action = i;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            /*rain frames act*/
            case 0: {
                RainFramesActivity activity = (RainFramesActivity) this.target;
                if (!activity.firstRun) {
                    activity.getBinding().infoSC.setVisibility(View.GONE);
                    activity.getBinding().infoBtn.setVisibility(View.GONE);
                    // Hands control to the action button's own listener, so the info views close
                    // and its action runs in one tap.
                    activity.getBinding().actionButton.performClick();
                    return;
                }
                return;
            }
            /*select rain*/
            case 1:
                // Applies the bundled ocean video as wallpaper
                SelectRainMainAct activity = (SelectRainMainAct) this.target;
                activity.applyAnyVideoWallpaper(SupporterKt.getResourceUri(activity, R.raw.ocean));
                return;
                /*smoke settings*/
            case 2:
                SmokeSettingsActivity activityCC = (SmokeSettingsActivity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activityCC);
                builder.setCancelable(false);
                builder.setTitle("Watch Video Ad to use this Smoke Effect Wallpaper feature");
                // Only "yes" goes on to the rewarded ad; "No" just closes the dialog, which cannot
                // be cancelled otherwise.
                builder.setPositiveButton("yes", new SmokeRewardDialogListener(activityCC));
                builder.setNegativeButton("No", NoOpDialogListener.INSTANCE);
                builder.show();
                return;

            default:
                /*smoke video demo*/
                DialogBinding dBind = (DialogBinding) this.target;
                ((VideoView) dBind.videoView).start();
                ((ImageView) dBind.imageView).setVisibility(View.GONE);
        }
    }
}
