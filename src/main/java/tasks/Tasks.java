package tasks;

import splitinstall.core.Preconditions;

import java.util.concurrent.ExecutionException;

/**
 * Contains helper methods for working with {@link Task}.
 */
public final class Tasks {

    /**
     * Creates a {@link Task} that is already completed with the given exception.
     */
    public static <ResultT> Task<ResultT> forException(Exception exception) {
        TaskImpl<ResultT> task = new TaskImpl<>();
        task.setException(exception);
        return task;
    }

    /**
     * Creates a {@link Task} that is already completed successfully
     * with the specified result.
     *
     * @param result The result to assign to the constructed Task; this may be null.
     */
    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        TaskImpl<ResultT> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    /**
     * Blocks until a specified {@link Task} is complete. Returns the result or
     * throws an appropriate exception if the task fails.
     *
     * @param <ResultT> The result type of the task.
     */
    public static <ResultT> ResultT await(Task<ResultT> task)
            throws ExecutionException, InterruptedException {
        Preconditions.checkNotNull(task, "Task must not be null");

        // An already finished task returns at once, without registering waiters or blocking.
        if (task.isComplete()) {
            return getResultOrThrow(task);
        } else {
            WaitListener waitListener = new WaitListener();
            // Registers both callbacks so the latch is released on either outcome. Only one fires,
            // because each holder filters on isSuccessful.
            registerWaiter(task, waitListener);
            // Blocks the calling thread until a callback runs on AWAIT_EXECUTOR. Interruption
            // propagates as InterruptedException.
            waitListener.await();
            return getResultOrThrow(task);
        }
    }


    private static void registerWaiter(Task<?> task, WaitListener waiter) {
        task.addOnSuccessListener(TaskExecutors.AWAIT_EXECUTOR, waiter);
        task.addOnFailureListener(TaskExecutors.AWAIT_EXECUTOR, waiter);
    }

    private static <ResultT> ResultT getResultOrThrow(Task<ResultT> task)
            throws ExecutionException {
        // A failure is wrapped in ExecutionException with the task's exception as cause. Success
        // returns the result, which may be null.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
