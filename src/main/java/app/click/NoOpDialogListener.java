/*
 * Shared dialog button listener that does nothing, so the click only closes the dialog.
 */
package app.click;

import android.content.DialogInterface;


public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
