/*
 * Queue entry for a completion listener: whatever the outcome, onComplete hands an
 * OnCompleteRunnable to the chosen executor, which calls the listener there; a holder built with a
 * null listener posts nothing.
 */
package tasks;

import java.util.concurrent.Executor;

final class OnCompleteListenerHolder<ResultT> implements TaskCompletionListener<ResultT> {
    final Object lock = new Object();
    final OnCompleteListener<ResultT> listener;
    private final Executor executor;

    public OnCompleteListenerHolder(Executor executor, OnCompleteListener<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void onComplete(Task<ResultT> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new OnCompleteRunnable<>(this, task));
    }
}
