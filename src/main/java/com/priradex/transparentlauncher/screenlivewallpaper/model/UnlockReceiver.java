/*
 * Handles screen-off, screen-on and user-present broadcasts. For each one it first records the new
 * state on the shared supporter object, then calls the matching handler. Both handlers start as
 * no-ops that return Unit. Because the fields are static, the setters replace a handler for every
 * receiver at once.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Tracks screen and lock state from system broadcasts and forwards each event to the callbacks in
 * its static fields.
 */
public final class UnlockReceiver extends BroadcastReceiver {
    /**
     * Static, so one handler is shared by all receivers and by any code that set it.
     */
    private static Function0 onUserPresent = UnlockReceiver::onUserPresent$lambda$0;
    private static Function1 onScreenStateChanged = (Function1<Boolean, Unit>) UnlockReceiver::onScreenStateChanged$lambda$1;

    /**
     * Calls the built-in no-op screen handler directly and returns Unit.INSTANCE.
     */
    public static Unit notifyScreenStateChanged(boolean isOn) {
        return onScreenStateChanged$lambda$1(isOn);
    }

    public static Unit notifyUserPresent() {
        return onUserPresent$lambda$0();
    }

    public static final Function1 getOnScreenStateChanged() {
        return onScreenStateChanged;
    }

    public static final Function0 getOnUserPresent() {
        return onUserPresent;
    }

    private static final Unit onScreenStateChanged$lambda$1(boolean z) {
        return Unit.INSTANCE;
    }

    private static final Unit onUserPresent$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * onReceive invokes the stored handler without a null check, so the function passed here must
     * be non-null.
     */
    public static final void setOnScreenStateChanged(Function1 function1) {
        onScreenStateChanged = function1;
    }

    public static final void setOnUserPresent(Function0 function0) {
        onUserPresent = function0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action skips the switch, and nothing happens.
        String action = intent.getAction();
        if (action != null) {
            // The hashCode switch only narrows the choice. Each case still checks equals, so a
            // different action that shares the hash returns without effect.
            switch (action.hashCode()) {
                case -2128145023:
                    if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                        // State is stored before the handler runs, so the handler already sees the
                        // new screen state.
                        SupporterKt.getSupporter().setScreenOn(false);
                        getOnScreenStateChanged().invoke(false);
                        return;
                    }
                    return;
                case -1454123155:
                    if (action.equals(Intent.ACTION_SCREEN_ON)) {
                        SupporterKt.getSupporter().setScreenOn(true);
                        getOnScreenStateChanged().invoke(true);
                        return;
                    }
                    return;
                case 823795052:
                    if (action.equals(Intent.ACTION_USER_PRESENT)) {
                        // Only unlocking changes the locked flag here, and it always sets it to
                        // false.
                        SupporterKt.getSupporter().setLocked(false);
                        getOnUserPresent().invoke();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
