/*
 * Callback given the finished task, whether it succeeded or failed.
 */
package tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
