/*
 * Holder for a root ConstraintLayout; the animation view passed in is required by the constructor
 * but not stored.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding {
    public final ConstraintLayout rootView;

    public AnimationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;

    }

}
