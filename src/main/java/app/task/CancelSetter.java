package app.task;

/** Told when a task is canceled. */
public interface CancelSetter {
    /**
     * It takes nothing, since a canceled task has no result or exception.
     */
    void setCanceled();
}
