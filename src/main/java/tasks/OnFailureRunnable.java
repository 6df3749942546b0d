/*
 * Passes the task's exception to the holder's failure listener on the executor thread, under the
 * holder's lock so its callbacks run one at a time.
 */
package tasks;

final class OnFailureRunnable<ResultT> implements Runnable {
    final OnFailureListenerHolder owner;
    final Task task;

    OnFailureRunnable(OnFailureListenerHolder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onFailure(task.getException());
            }

        }
    }
}
