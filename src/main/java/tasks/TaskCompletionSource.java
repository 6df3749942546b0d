/*
 * Producer side of a task: it owns one TaskImpl and hands it out as a Task. The set methods fail
 * if the task is already complete, while the try variants ignore a second completion.
 */
package tasks;

public final class TaskCompletionSource<ResultT> {
    private final TaskImpl<ResultT> task = new TaskImpl<>();

    public final Task<ResultT> getTask() {
        return task;
    }

    public final void setException(Exception exception) {
        task.setException(exception);
    }

    public final void setResult(ResultT result) {
        task.setResult(result);
    }

    public final void trySetException(Exception exception) {
        task.trySetException(exception);
    }

    public final void trySetResult(ResultT result) {
        task.trySetResult(result);
    }
}
