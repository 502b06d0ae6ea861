/*
 * Callback that, when invoked, calls B on the bottom sheet behavior with the state fixed at
 * construction and returns true.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import o0.g_2;

public class SheetClickListener implements g_2 {

    public final BottomSheetBehavior behavior;
    /**
     * Passed unchanged to B on every invocation.
     */
    public final int state;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SheetClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View view, g_2.a_2 arguments) {
        behavior.B(state);
        return true;
    }
}
