package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors for task listeners. */
public final class TaskExecutors {
    /** Posts to the main looper. */
    public static final Executor mainThread = new Executor() {
        // One handler on the main looper; post queues the command, so execute returns before it
        // runs.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            this.handler.post(command);
        }
    };

    /** Runs on the calling thread. */
    public static final Executor immediate = Runnable::run;

    private TaskExecutors() {
    }
}
