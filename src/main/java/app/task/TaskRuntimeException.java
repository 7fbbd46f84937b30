package app.task;

/** Thrown by getResult of a failed task; its cause is the task's exception. */
public class TaskRuntimeException extends RuntimeException {
    /**
     * DispatchRunnable unwraps this when its cause is an Exception.
     */
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
