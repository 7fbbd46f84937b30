/*
 * Chains a continuation that itself returns a Task. dispatch runs a ContinuationRunnable on the
 * executor, which calls the continuation on the finished task. It then adds this object as
 * success, cancel and failure listener of the returned task. The setter methods pass that task's
 * result, cancellation or exception on to completionSource. cancel() throws
 * UnsupportedOperationException.
 */
package app.task;

import java.util.concurrent.Executor;

final class ContinuationTask<TResult, TContinuationResult> implements ResultSetter<TContinuationResult>, ExceptionSetter, CancelSetter, Dispatcher<TResult> {
    private final Executor executor;
    private final Continuation<TResult, Task<TContinuationResult>> continuation;
    private final CompletionSource<TContinuationResult> completionSource;

    public ContinuationTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, CompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    static Continuation getContinuation(ContinuationTask continuationTask) {
        return continuationTask.continuation;
    }

    static CompletionSource getCompletionSource(ContinuationTask continuationTask) {
        return continuationTask.completionSource;
    }

    @Override
    public final void setResult(TContinuationResult result) {
        this.completionSource.setResult(result);
    }

    @Override
    public final void setCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setException(Exception e) {
        // ContinuationRunnable also calls this directly, with a NullPointerException, when the
        // continuation returns null.
        this.completionSource.setException(e);
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }
}
