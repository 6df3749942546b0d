package tasks;

/**
 * Simple listener of task successes that does not receive the actual task.
 *
 * @param <ResultT> The result type of the task the listener is attached to.
 * @see Task#addOnSuccessListener(java.util.concurrent.Executor, OnSuccessListener)
 */
public interface OnSuccessListener<ResultT> {
    /**
     * The holders shown call this only after the task succeeded.
     */
    void onSuccess(ResultT result);
}
