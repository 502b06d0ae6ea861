/*
 * Provides one process-wide HandlerScheduler bound to the main Looper, built during class
 * initialization and returned by mainThread().
 */
package app.scheduler;

import ad.e_2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class MainScheduler {
    public static final e_2 MAIN;

    static {
        e_2 mainThread;
        try {
            mainThread = MainHolder.MAIN;
            if (mainThread == null) {
                // A null from the holder, or any other failure here, is passed through od.b_2.a
                // and thrown, which aborts initialization of MainScheduler.
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw od.b_2.a(ex);
        }
        MAIN = mainThread;
    }

    public static final class MainHolder {
        /**
         * Non-async scheduler on a Handler created for the main thread's Looper.
         */
        public static final e_2 MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    @NonNull
    public static e_2 mainThread() {
        e_2 mainThread = MAIN;
        Objects.requireNonNull(mainThread, "scheduler == null");
        return mainThread;
    }
}
