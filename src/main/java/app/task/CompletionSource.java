package app.task;

/**
 * The producer side of a Task: the first of setResult, setException or setCanceled completes it,
 * later calls are ignored.
 */
public class CompletionSource<TResult> {
    /**
     * Task's constructor and complete are package-private, so a source is how other packages
     * complete a task.
     */
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setResult(TResult result) {
        this.task.complete(result, null, false);
    }

    public void setException(Exception e) {
        this.task.complete(null, e, false);
    }

    public void setCanceled() {
        this.task.complete(null, null, true);
    }
}
