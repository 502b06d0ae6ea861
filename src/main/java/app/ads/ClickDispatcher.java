package app.ads;

import android.app.Dialog;
import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;


public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    // refresh button on the home screen
    public static final int DISPATCH_REFRESH_VIDEO = 0;
    // dismisses the rate dialog
    public static final int DISPATCH_DISMISS_DIALOG = 1;
    // image picker action
    public static final int DISPATCH_IMPORT_BTN = 2;


    /**
     * target must match kind: HomeActTrans for 0, Dialog for 1; other kinds do
     * nothing. A mismatch throws ClassCastException on click.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // refresh button on the home screen
            case DISPATCH_REFRESH_VIDEO:
                ((HomeActTrans)target).refreshVideo();
                break;
            // dismisses the rate dialog
            case DISPATCH_DISMISS_DIALOG:
                Dialog dialog_rate = (Dialog) target;
                dialog_rate.dismiss();
                break;
            default:
                // Every kind other than 0 and 1 lands here, including DISPATCH_IMPORT_BTN.
                break;
        }
    }
}
