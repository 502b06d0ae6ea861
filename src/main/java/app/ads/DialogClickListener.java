/*
 * Dialog button listener selected by a kind code; the shared dismissListener dismisses the dialog
 * whatever button was pressed, and other kind values do nothing.
 */
package app.ads;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    private static final int DIALOG_CLICK_DISMISS = 0;
    public final int kind;

    /**
     * Holds no per-dialog state, so this single instance can be reused across dialogs.
     */
    public static final DialogClickListener dismissListener
            = new DialogClickListener(DIALOG_CLICK_DISMISS);

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case DIALOG_CLICK_DISMISS:
                dialog.dismiss();
                break;
        }
    }
}
