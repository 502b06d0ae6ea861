/*
 * Holds a root ConstraintLayout, two extended floating action buttons and a preview image for one
 * item view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ItemBinding {
    public final ConstraintLayout rootView;

    public final ExtendedFloatingActionButton primaryFab;

    public final ExtendedFloatingActionButton secondaryFab;

    public final ImageView previewImage;

    /**
     * Of the six views passed in, the ImageView named container and the LinearLayout
     * containerLayout are not stored; only root, both fabs and previewImage are kept.
     */
    public ItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView container,
            @NonNull LinearLayout containerLayout,
            @NonNull ExtendedFloatingActionButton primaryFab,
            @NonNull ExtendedFloatingActionButton secondaryFab,
            @NonNull ImageView previewImage) {
        this.rootView = rootView;

        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.previewImage = previewImage;

    }

}
