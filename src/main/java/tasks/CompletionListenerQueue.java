/*
 * Runs queued completion callbacks one at a time, with at most one drain loop active at once; the
 * queue is created on the first enqueue.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class CompletionListenerQueue<ResultT> {
    private final Object lock = new Object();
    private boolean draining;
    private Queue<TaskCompletionListener<ResultT>> pending;

    public final void drain(Task<ResultT> task) {
        synchronized (lock) {
            // A drain with no queue yet, or one that arrives while another is looping, returns at
            // once; the active loop picks up anything newly enqueued.
            if (pending == null || draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            TaskCompletionListener<ResultT> listener;
            synchronized (lock) {
                listener = pending.poll();
                if (listener == null) {
                    draining = false;
                    return;
                }
            }
            // Callbacks run outside the lock, so one may enqueue further listeners without
            // deadlock.
            listener.onComplete(task);
        }
    }

    public final void enqueue(TaskCompletionListener<ResultT> listener) {
        synchronized (lock) {
            if (pending == null) {
                pending = new ArrayDeque<>();
            }
            pending.add(listener);
        }
    }
}
