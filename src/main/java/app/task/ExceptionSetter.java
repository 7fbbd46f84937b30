package app.task;

/** Receives a task's exception when it fails. */
public interface ExceptionSetter {
    /**
     * This is only called with a non-null exception.
     */
    void setException(Exception e);
}
