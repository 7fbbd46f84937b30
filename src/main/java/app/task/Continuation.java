package app.task;

/** Work run on a completed task, whose return value becomes the next task's result. */
public interface Continuation<TResult, TContinuationResult> {
    /**
     * Anything thrown here fails the next task; see DispatchRunnable.
     */
    TContinuationResult then(Task<TResult> task) throws Exception;
}
