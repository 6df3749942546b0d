package tasks;

/**
 * Internal callback that the listener holders implement. CompletionListenerQueue calls it once per
 * listener when the task completes.
 */
interface TaskCompletionListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
