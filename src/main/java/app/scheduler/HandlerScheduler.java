/*
 * Scheduler that runs tasks by posting them as Messages to an Android Handler, optionally marked
 * asynchronous. Each task is wrapped in a ScheduledRunnable, which doubles as the returned
 * disposable. c posts directly, while a() hands out HandlerWorker objects that tag their messages
 * with themselves, so disposing a worker removes every still-pending message it posted in one
 * call.
 */
package app.scheduler;

import ad.e_2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import fd.c_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends e_2 {
    public final Handler handler;
    /**
     * When true, each posted Message is marked asynchronous, which exempts it from synchronization
     * barriers in the Handler's queue.
     */
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        super();
        this.handler = handler;
        this.async = async;
    }

    @NonNull
    @Override
    public e_2.b_2 a() {
        // Each call returns a new worker with its own disposed flag and this scheduler's async.
        return new HandlerWorker(handler, async);
    }

    @NonNull
    @SuppressLint("NewApi")
    @Override
    public cd.b_2 c(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        // The wrapper is posted rather than the raw task, so the returned handle can cancel it
        // through handler.removeCallbacks.
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }

        // Delay becomes milliseconds, e.g. 2 SECONDS gives 2000; toMillis truncates, so 500
        // MICROSECONDS gives 0 and the message is due at once.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    public static final class HandlerWorker extends e_2.b_2 {
        public final Handler handler;

        public final boolean async;

        /**
         * Volatile so a dispose on one thread is seen by c running on another.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            super();
            this.handler = handler;
            this.async = async;
        }

        @NonNull
        @SuppressLint("NewApi")
        @Override
        public cd.b_2 c(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
            // c_2.INSTANCE is handed back instead of a real handle whenever nothing stays
            // scheduled.
            cd.b_2 emptyDisposable = c_2.INSTANCE;
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            if (disposed) {
                return emptyDisposable;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            // Tagging the message with this worker is what lets d() remove it through
            // removeCallbacksAndMessages(this).
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-checked after posting: if d() ran between the first check and sendMessageDelayed,
            // its bulk removal may have missed this message, so it is removed here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return emptyDisposable;
            }

            return scheduled;
        }

        @Override
        public void d() {
            // The flag is set before removal, so a concurrent c either skips posting or removes
            // its own message on the second check.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean f() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, cd.b_2 {
        public final Handler handler;
        public final Runnable task;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable task) {
            super();
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable t) {
                // Any throwable from the task goes to qd.a_2.b instead of propagating into the
                // Handler's Looper.
                qd.a_2.b(t);
            }
        }

        @Override
        public void d() {
            // Removes this wrapper's pending posts from the handler; a run already in progress is
            // not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean f() {
            return disposed;
        }
    }
}
