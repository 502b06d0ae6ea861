/*
 * Holds a root ConstraintLayout together with a MaterialCheckBox and an ImageView, each stored as
 * given in a public final field with no lookup logic.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBinding {
    public final ConstraintLayout rootView;

    public final MaterialCheckBox checkBox;

    public final ImageView icon;

    public CheckBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox checkBox,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
    }

}
