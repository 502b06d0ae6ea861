/*
 * Inflates loading_dialog without a parent and keeps its root and its message text view. A dialog
 * can then take getRoot() as its content and set the message text.
 */
package loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of loading_dialog, the rain-frames screen's first-visit dialog. */
public final class LoadingDialogBinding {
    public final ViewGroup rootView;
    public final MaterialTextView message;

    private LoadingDialogBinding(@NonNull View root) {
        rootView = (ViewGroup) root;
        message = root.findViewById(R.id.message);
    }

    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout's own root comes back, and the constructor casts it to
        // ViewGroup.
        return new LoadingDialogBinding(inflater.inflate(R.layout.loading_dialog, null, false));
    }
}
