/*
 * Reads the result on the executor thread and hands it to the holder's success listener while
 * holding the holder's lock.
 */
package tasks;

final class OnSuccessRunnable<ResultT> implements Runnable {
    final OnSuccessListenerHolder owner;
    final Task task;

    OnSuccessRunnable(OnSuccessListenerHolder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.getResult());
            }
        }
    }
}
