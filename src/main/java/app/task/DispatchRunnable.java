/*
 * Bridges a completed task to a continuation's source: it checks for a cancel, runs the
 * continuation, and settles the source with its value or exception.
 */
package app.task;

/**
 * Runs the owner's continuation on the completed task and completes the owner's source with its
 * value; a canceled task cancels the source instead.
 */
final class DispatchRunnable<TResult, TContinuationResult> implements Runnable {
    final ContinuationDispatcher<TResult, TContinuationResult> owner;
    final Task<TResult> task;

    DispatchRunnable(ContinuationDispatcher<TResult, TContinuationResult> dispatcher, Task<TResult> task) {
        this.owner = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // Checked first, so a continuation never runs on a canceled task.
        if (this.task.isCanceled()) {
            ContinuationDispatcher.getCompletionSource(this.owner).setCanceled();
            return;
        }
        Object result;
        try {
            result = ContinuationDispatcher.getContinuation(this.owner).then(this.task);
        } catch (TaskRuntimeException ex) {
            // A continuation that called getResult on a failed task gets a TaskRuntimeException.
            // Unwrapping passes the original exception on, and the wrapper is kept only when the
            // cause is not an Exception.
            ContinuationDispatcher.getCompletionSource(this.owner).setException(ex.getCause() instanceof Exception ? (Exception) ex.getCause() : ex);
            return;
        } catch (Exception ex2) {
            ContinuationDispatcher.getCompletionSource(this.owner).setException(ex2);
            return;
        }
        ContinuationDispatcher.getCompletionSource(this.owner).setResult(result);
    }
}
