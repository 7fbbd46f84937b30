/*
 * For each finished task, runs a DispatchRunnable built from this dispatcher and the task on the
 * given executor. The static getters expose the continuation and its CompletionSource to other
 * classes in the package. It keeps no listener state, and cancel() throws
 * UnsupportedOperationException, so it cannot be detached.
 */
package app.task;

import java.util.concurrent.Executor;

final class ContinuationDispatcher<TResult, TContinuationResult> implements Dispatcher<TResult> {
    private final Executor executor;
    private final Continuation<TResult, TContinuationResult> continuation;
    private final CompletionSource<TContinuationResult> completionSource;

    public ContinuationDispatcher(Executor executor, Continuation<TResult, TContinuationResult> continuation, CompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    static Continuation getContinuation(ContinuationDispatcher dispatcher) {
        return dispatcher.continuation;
    }

    static CompletionSource getCompletionSource(ContinuationDispatcher dispatcher) {
        return dispatcher.completionSource;
    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        this.executor.execute(new DispatchRunnable(this, task));
    }
}
