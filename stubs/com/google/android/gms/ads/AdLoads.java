/*
 * Part of the Google Mobile Ads (AdMob) stand-in, not of the real SDK: every ad load of the
 * stand-in answers through here, later on the main looper and never inside the call, with a
 * loaded ad unless a test asked for the next load to fail. No network is used.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoads {
    /** Set by a test: the next load fails with "No fill". */
    public static volatile boolean failNextLoad = false;

    private AdLoads() {
    }

    /** Runs loaded, or failed with the error, on the main looper after the current message. */
    public static void answer(Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) failed.accept(new LoadAdError(3, "No fill."));
            else loaded.run();
        });
    }
}
