package app.task;

/** Receives a completed task once; cancel detaches it where the kind allows. */
interface Dispatcher<TResult> {
    void cancel();

    /**
     * This may run on the completing thread, with the task's lock not held.
     */
    void dispatch(Task<TResult> task);
}
