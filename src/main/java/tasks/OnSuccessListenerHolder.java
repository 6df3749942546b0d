/*
 * Queue entry for a success listener: it posts an OnSuccessRunnable only for a successful task, so
 * the runnable's getResult call cannot reach the failure path that throws.
 */
package tasks;

import java.util.concurrent.Executor;

final class OnSuccessListenerHolder<ResultT> implements TaskCompletionListener<ResultT> {
    final OnSuccessListener<? super ResultT> listener;
    final Object lock = new Object();
    private final Executor executor;

    public OnSuccessListenerHolder(Executor executor, OnSuccessListener<? super ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void onComplete(Task<ResultT> task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new OnSuccessRunnable<>(this, task));
        }
    }
}
