/*
 * Wraps the inflated dialog_compressing root; inflate is the only way to build one, as the
 * constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Binding of dialog_compressing, the dialog shown while picked images are saved. */
public final class CompressingDialogBinding {
    public final View root;

    private CompressingDialogBinding(View root) {
        this.root = root;
    }

    @NonNull
    public static CompressingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the view itself.
        return new CompressingDialogBinding(inflater.inflate(R.layout.dialog_compressing, null, false));
    }
}
