package tasks;

/**
 * @see Task#addOnFailureListener(java.util.concurrent.Executor, OnFailureListener)
 */
public interface OnFailureListener {
    /**
     * The holders call this only after the task failed, with the task's exception.
     */
    void onFailure(Exception e);
}
