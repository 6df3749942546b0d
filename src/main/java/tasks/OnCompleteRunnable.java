/*
 * Delivers the finished task to its holder's listener on the executor thread, holding the holder's
 * lock so that holder's callbacks never run concurrently.
 */
package tasks;

final class OnCompleteRunnable<ResultT> implements Runnable {
    final OnCompleteListenerHolder owner;
    final Task task;

    OnCompleteRunnable(OnCompleteListenerHolder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onComplete(task);
            }
        }
    }
}
