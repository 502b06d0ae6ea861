/*
 * Holds a bottom sheet behavior and an expanded flag given at construction, and declares no
 * methods of its own.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l7.y;

public class SheetStateListener implements y.a_2 {

    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SheetStateListener(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
