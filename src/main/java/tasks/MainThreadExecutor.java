package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that sends tasks to the main (UI) thread using a
 * {@link Handler}.
 */
final class MainThreadExecutor implements Executor {
    /**
     * Bound to the main looper whatever thread constructs this executor.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {}

    @Override
    public final void execute(Runnable runnable) {
        // Always queued, so the runnable runs later even when called from the main thread.
        handler.post(runnable);
    }
}
