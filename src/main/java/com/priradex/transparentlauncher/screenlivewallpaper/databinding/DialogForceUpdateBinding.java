/*
 * Wraps a dialog view the caller has already inflated so its two buttons are reachable as fields.
 * Unlike an inflate factory, bind creates nothing and only looks the buttons up under the given
 * view.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/**
 * Views of dialog_force_update: the update (yes) and close (no) buttons.
 */
public final class DialogForceUpdateBinding {
    public final LinearLayout rootView;

    public final View yesBtn;

    public final View noBtn;

    private DialogForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull View yesBtn, @NonNull View noBtn) {
        this.rootView = rootView;
        this.yesBtn = yesBtn;
        this.noBtn = noBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForceUpdateBinding bind(@NonNull View rootView) {
        // The cast needs the root to be a LinearLayout; both buttons are found among its
        // descendants by id.
        return new DialogForceUpdateBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.yes_btn), rootView.findViewById(R.id.no_btn));
    }
}
