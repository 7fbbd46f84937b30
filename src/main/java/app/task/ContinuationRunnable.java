package app.task;

/**
 * Runs the owner's continuation and forwards the outcome of the returned task to the owner.
 */
final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    final ContinuationTask<TResult, TContinuationResult> owner;
    final Task<TResult> task;

    ContinuationRunnable(ContinuationTask<TResult, TContinuationResult> continuationTask, Task<TResult> task) {
        this.owner = continuationTask;
        this.task = task;
    }

    /**
     * Any failure from the continuation completes the owner's source exceptionally; a
     * TaskRuntimeException is unwrapped to its cause when that cause is an Exception.
     */
    @Override
    public final void run() {
        Task then;
        try {
            then = (Task) ContinuationTask.getContinuation(this.owner).then(this.task);
        } catch (TaskRuntimeException ex) {
            if (ex.getCause() instanceof Exception) {
                ContinuationTask.getCompletionSource(this.owner).setException((Exception) ex.getCause());
                return;
            }
            ContinuationTask.getCompletionSource(this.owner).setException(ex);
            return;
        } catch (Exception ex2) {
            ContinuationTask.getCompletionSource(this.owner).setException(ex2);
            return;
        }
        // A null task cannot be listened to, so it becomes a failure instead of leaving the owner
        // pending forever.
        if (then == null) {
            this.owner.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        // The owner receives the returned task's success, cancellation or failure through its
        // setter interfaces, on the thread that completes the returned task.
        ContinuationTask continuationTask = this.owner;
        then.addOnSuccessListener(TaskExecutors.immediate, continuationTask);
        then.addOnCanceledListener(TaskExecutors.immediate, continuationTask);
        then.addOnFailureListener(TaskExecutors.immediate, continuationTask);
    }
}
