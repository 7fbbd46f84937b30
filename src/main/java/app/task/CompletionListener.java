/*
 * Forwards every dispatched task, whatever its outcome, to an OnCompleteListener on the given
 * executor through a CompletionRunnable. cancel() clears the listener under the lock. Both the
 * check in dispatch and the later one in the runnable take that lock, so dispatches after cancel()
 * are dropped.
 */
package app.task;

import java.util.concurrent.Executor;

final class CompletionListener<TResult> implements Dispatcher<TResult> {
    private final Object lock = new Object();
    private final Executor executor;
    private OnCompleteListener listener;

    public CompletionListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnCompleteListener getListener(CompletionListener completionListener) {
        return completionListener.listener;
    }

    static Object getLock(CompletionListener completionListener) {
        return completionListener.lock;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompletionRunnable(this, task));
    }
}
