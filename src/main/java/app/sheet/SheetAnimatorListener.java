/*
 * On each animation frame, reads the animated value as a float and passes it to s on the
 * behavior's h field, skipping the call when that field is null.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.drawing.g_2;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        final float slide = (float) animation.getAnimatedValue();
        g_2 callback = behavior.h;
        if (callback != null) callback.s(slide);
    }
}
