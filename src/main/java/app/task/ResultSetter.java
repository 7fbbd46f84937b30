package app.task;

/** Receives a task's result when it succeeds. */
public interface ResultSetter<TResult> {
    /**
     * The result is null when the task was completed with null.
     */
    void setResult(TResult result);
}
