package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PairBinding {
    public final ConstraintLayout rootView;

    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * Keeps both images in the given order; the fields are final, so rebinding means a new
     * instance.
     */
    public PairBinding(@NonNull ConstraintLayout rootView,
                       @NonNull ImageView firstImage,
                       @NonNull ImageView secondImage) {
        this.rootView = rootView;

        this.firstImage = firstImage;
        this.secondImage = secondImage;

    }

}
