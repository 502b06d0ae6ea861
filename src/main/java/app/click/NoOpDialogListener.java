package app.click;

import android.content.DialogInterface;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

/**
 * Shared stateless instance. Clicking only lets the dialog close as AlertDialog buttons normally
 * do.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SmokeSettingsActivity.DEFAULT_FLAGS;
    }
}
