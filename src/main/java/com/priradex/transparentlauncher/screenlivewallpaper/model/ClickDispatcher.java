/*
 * Routes a view click to one of two handlers picked by the kind code given at construction. Kind 0
 * passes the callback and holder to the smoke list item handler. Every other kind passes a dialog
 * and an activity to a dialog click handler.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ClickDispatcher(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        // The untyped fields are cast only when a click arrives, so a kind that does not match the
        // stored objects fails here with ClassCastException, not in the constructor.
        switch (kind) {
            case 0:
                SmokeListAdapter.ColorViewModel.handleItemClick((Function2) primary, (SmokeListAdapter.ColorViewModel) secondary, view);
                return;
            default:
                SupporterKt.handleDialogClick((Dialog) primary, (Activity) secondary, view);
                return;
        }
    }
}
