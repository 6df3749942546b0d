/*
 * Holds the single outcome of a task behind one lock and fans it out to queued listener holders.
 * Each add call enqueues a holder and then drains the queue if the task is already complete, so a
 * listener attached late still fires. Each set or trySet marks completion under the lock and then
 * drains outside it, so listener code never runs while the lock is held. Once complete is true it
 * is never reset, so the result and exception stay fixed.
 */
package tasks;

import splitinstall.core.Preconditions;

import java.util.concurrent.Executor;

final class TaskImpl<ResultT> extends Task<ResultT> {
    private final Object lock = new Object();
    private final CompletionListenerQueue<ResultT> listeners = new CompletionListenerQueue<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    private void checkComplete() {
        Preconditions.checkState(complete, "Task is not yet complete");
    }

    private void checkNotComplete() {
        Preconditions.checkState(!complete, "Task is already complete");
    }

    private final void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        // Draining here covers listeners added after completion; before completion, the holder
        // waits in the queue for the drain started by a set call.
        listeners.drain(this);
    }

    @Override
    public final Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {

        listeners.enqueue(new OnCompleteListenerHolder<ResultT>(TaskExecutors.DEFAULT_EXECUTOR, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listeners.enqueue(new OnFailureListenerHolder<ResultT>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        listeners.enqueue(new OnSuccessListenerHolder<ResultT>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void setException(Exception exp) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            this.exception = exp;
        }
        // This drain and one from a concurrent add can both start; the queue's draining flag lets
        // only one of them deliver.
        listeners.drain(this);
    }

    public final void setResult(ResultT res) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            this.result = res;
        }
        listeners.drain(this);
    }

    @Override
    public final ResultT getResult() {
        synchronized (lock) {
            checkComplete();
            if (exception != null) {
                // A failed task rethrows its exception wrapped, so callers check isSuccessful
                // first, as the success holder does.
                throw new TaskRuntimeException(exception);
            }
            return result;
        }
    }

    /**
     * Unlike setException, a second completion returns false instead of failing the state check.
     */
    public final boolean trySetException(Exception exp) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exp;
        }
        listeners.drain(this);
        return true;
    }

    public final boolean trySetResult(ResultT res) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = res;
        }
        listeners.drain(this);
        return true;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // Passing null to setException leaves exception null, so such a task reports success
            // with a null result.
            return complete && exception == null;
        }
    }
}
