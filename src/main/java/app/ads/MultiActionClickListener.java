/*
 * Dispatches clicks by integer kind over an untyped target: opens the home screen's drawer from
 * the start edge, applies the bundled bird video as wallpaper on the rain selection screen, or
 * dismisses a dialog. Any other kind passes the target, cast to Activity, and the clicked view to
 * Supporter.onExitButtonClick.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;
import com.priradex.transparentlauncher.screenlivewallpaper.model.Supporter;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    // btn menu open
    static final int CLICK_OPEN_MENU = 0;
    // applies the bird video
    static final int CLICK_SET_BIRD = 1;
    // dismisses the dialog
    static final int CLICK_DISMISS_DIALOG = 2;



    /**
     * target must match kind: HomeActTrans for 0, SelectRainMainAct for 1, Dialog for 2, an
     * Activity for any other value; a mismatch throws ClassCastException only when clicked.
     */
    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // btn menu open
            case CLICK_OPEN_MENU:
                ((HomeActTrans)target).binding.drawerLayout.openDrawer(GravityCompat.START);
                break;
            // applies the bird video
            case CLICK_SET_BIRD:
                SelectRainMainAct targetActivitySel = (SelectRainMainAct) target;
                targetActivitySel.applyAnyVideoWallpaper(
                        SupporterKt.getResourceUri(targetActivitySel, R.raw.bird_2));
                break;
            // dismisses the dialog
            case CLICK_DISMISS_DIALOG:
                Dialog d = (Dialog) target;
                d.dismiss();
                break;
            // Every kind other than 0, 1 or 2 lands here, so such kinds need an Activity target;
            // kind 5 with a Dialog target throws ClassCastException on click.
            default:
                Supporter.onExitButtonClick((Activity) target, view);
                break;
        }
    }

}
