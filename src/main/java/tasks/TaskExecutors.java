package tasks;

import java.util.concurrent.Executor;

final class TaskExecutors {
    /**
     * Posts to the main thread. Completion listeners always run here.
     */
    static final Executor DEFAULT_EXECUTOR = new MainThreadExecutor();

    /**
     * Runs each runnable at once on the calling thread, so Tasks.await is released by the thread
     * that completes the task, not by the main looper.
     */
    static final Executor AWAIT_EXECUTOR = Runnable::run;

    private TaskExecutors() {}
}
