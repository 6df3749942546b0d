package tasks;

/**
 * Thrown by Task.getResult when the task failed. The cause is the task's exception.
 */
public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Exception cause) {
        super(cause);
    }
}
