package app.task;

/** Called once a task completes, whatever its outcome. */
public interface OnCompleteListener<TResult> {
    /**
     * It runs for success, failure and cancel alike; ask the task which it was.
     */
    void onComplete(Task<TResult> task);
}
