/*
 * Holds one outcome behind a lock. complete records a result, exception or cancel exactly once,
 * then hands the task to each dispatcher queued by add; a dispatcher added after completion is
 * dispatched at once. The listener methods wrap their listeners in dispatchers, and the success
 * and failure listeners are complete listeners that check the outcome first. Readers take the same
 * lock, so state written by complete is seen from any thread.
 */
package app.task;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The outcome of an asynchronous job. It completes once, with a result, an exception or a cancel,
 * and then hands itself to every dispatcher added before or after.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    /**
     * Queued until completion and emptied by complete, so it is always empty afterwards.
     */
    private final List<Dispatcher<TResult>> dispatchers = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (this.lock) {
            // A result of null still counts as success.
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public TResult getResult() {
        synchronized (this.lock) {
            // Checked in this order: not complete, canceled, failed. The failure is wrapped, and
            // DispatchRunnable unwraps it again.
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            }
            return this.result;
        }
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return add(new CompletionListener<>(executor, listener));
    }

    public Task<TResult> addOnCanceledListener(Executor executor, CancelSetter listener) {
        return add(new CancellationListener<>(executor, listener));
    }

    public Task<TResult> addOnSuccessListener(Executor executor, ResultSetter<? super TResult> listener) {
        return addOnCompleteListener(executor, task -> {
            if (task.isSuccessful()) {
                listener.setResult(task.getResult());
            }
        });
    }

    public Task<TResult> addOnFailureListener(Executor executor, ExceptionSetter listener) {
        return addOnCompleteListener(executor, task -> {
            Exception failure;
            synchronized (this.lock) {
                failure = this.exception;
            }
            if (failure != null) {
                listener.setException(failure);
            }
        });
    }

    /** The listener runs on the main thread. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.mainThread, listener);
    }

    /** Completes the task unless it already is; returns whether this call completed it. */
    boolean complete(TResult result, Exception exception, boolean canceled) {
        List<Dispatcher<TResult>> pending;
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            // Copied and cleared under the lock, then dispatched outside it, so listener code
            // never runs while holding the lock. A listener added meanwhile goes through add,
            // which sees complete set and dispatches it itself, so each dispatcher runs once.
            pending = new ArrayList<>(this.dispatchers);
            this.dispatchers.clear();
        }
        for (Dispatcher<TResult> dispatcher : pending) {
            dispatcher.dispatch(this);
        }
        return true;
    }

    private Task<TResult> add(Dispatcher<TResult> dispatcher) {
        synchronized (this.lock) {
            // Checked under the same lock that complete sets the flag in. A dispatcher is
            // therefore either queued before the copy or dispatched here, never both and never
            // neither.
            if (!this.complete) {
                this.dispatchers.add(dispatcher);
                return this;
            }
        }
        dispatcher.dispatch(this);
        return this;
    }
}
