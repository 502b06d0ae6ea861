package com.priradex.transparentlauncher.screenlivewallpaper.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One static callback per event; setters replace rather than add, so setting again drops the
 * previous listener.
 */
public final class UnlockReceiverKt {
    private static Function0 onUserPresent = UnlockReceiverKt::onUserPresent$lambda$0;
    private static Function1 onScreenStateChanged = (Function1<Boolean, Unit>) UnlockReceiverKt::onScreenStateChanged$lambda$1;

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

    /**
     * Ignores its argument and returns Unit.
     */
    private static final Unit onScreenStateChanged$lambda$1(boolean z) {
        return Unit.INSTANCE;
    }

    private static final Unit onUserPresent$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * The stored function stays referenced until replaced, for as long as this class is loaded.
     */
    public static final void setOnScreenStateChanged(Function1 function1) {
        onScreenStateChanged = function1;
    }

    public static final void setOnUserPresent(Function0 function0) {
        onUserPresent = function0;
    }
}
