/*
 * Queue entry for a failure listener: on completion it posts an OnFailureRunnable to its executor
 * only when the task did not succeed, and posts nothing when the listener is null.
 */
package tasks;

import java.util.concurrent.Executor;

final class OnFailureListenerHolder<ResultT> implements TaskCompletionListener<ResultT> {
    private final Executor executor;
    final OnFailureListener listener;
    final Object lock = new Object();

    public OnFailureListenerHolder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void onComplete(Task<ResultT> task) {
        if (!task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new OnFailureRunnable<>(this, task));
        }
    }
}
