package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tracks screen and lock state from system broadcasts and forwards each event to the callbacks in
 * UnlockReceiverKt.
 */
public final class UnlockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action is ignored.
        if (action != null) {
            // Case values are the strings' hash codes; equals() still checks, since different
            // strings can share a hash.
            switch (action.hashCode()) {
                case -2128145023:
                    if (action.equals("android.intent.action.SCREEN_OFF")) {
                        // State is updated before the callback runs, so the callback reads the new
                        // value.
                        SupporterKt.getSupporter().setScreenOn(false);
                        UnlockReceiverKt.getOnScreenStateChanged().invoke(false);
                        return;
                    }
                    return;
                case -1454123155:
                    if (action.equals("android.intent.action.SCREEN_ON")) {
                        SupporterKt.getSupporter().setScreenOn(true);
                        UnlockReceiverKt.getOnScreenStateChanged().invoke(true);
                        return;
                    }
                    return;
                case 823795052:
                    if (action.equals("android.intent.action.USER_PRESENT")) {
                        // Only USER_PRESENT clears the locked flag; SCREEN_ON leaves it as it was.
                        SupporterKt.getSupporter().setLocked(false);
                        UnlockReceiverKt.getOnUserPresent().invoke();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
