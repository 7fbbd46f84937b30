/*
 * Forwards a task's cancellation to a CancelSetter on the given executor. dispatch ignores tasks
 * that are not canceled, checks under the lock that the listener is still attached, then schedules
 * a CancellationRunnable. That runnable checks again under the same lock, so a cancel() that
 * clears the listener between those steps still stops the call.
 */
package app.task;

import java.util.concurrent.Executor;

final class CancellationListener<TResult> implements Dispatcher<TResult> {
    private final Object lock = new Object();
    private final Executor executor;
    private CancelSetter listener;

    public CancellationListener(Executor executor, CancelSetter listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static CancelSetter getListener(CancellationListener cancellationListener) {
        return cancellationListener.listener;
    }

    static Object getLock(CancellationListener cancellationListener) {
        return cancellationListener.lock;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        // Only canceled tasks are forwarded to the listener
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CancellationRunnable(this));
        }
    }
}
