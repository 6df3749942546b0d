/*
 * Tests the task classes. A TaskCompletionSource completes its Task only once, and listeners added
 * with DEFAULT_EXECUTOR or with no executor run only after the main looper is idled. Failures
 * surface as TaskRuntimeException from getResult and as ExecutionException from Tasks.await, and
 * await blocks another thread until the task completes.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** A task completes once and tells its listeners, later, on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Test
    public void aSourceCompletesItsTaskOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> task = source.getTask();
        assertFalse(task.isComplete());
        // Before completion the task reports itself incomplete and getResult throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, task::getResult);

        source.setResult("done");
        assertEquals("Task is already complete",
                assertThrows(IllegalStateException.class, () -> source.setResult("again")).getMessage());
        // After the first result, setResult and setException throw, while trySetResult and
        // trySetException return without changing the outcome.
        assertThrows(IllegalStateException.class, () -> source.setException(new Exception()));
        source.trySetResult("late");
        source.trySetException(new Exception("late"));
        assertTrue(task.isSuccessful());
        assertEquals("done", task.getResult());
    }

    @Test
    public void listenersHearTheSuccessLaterOnTheMainLooper() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        List<String> calls = new ArrayList<>();
        Task<String> task = source.getTask()
                .addOnSuccessListener(TaskExecutors.DEFAULT_EXECUTOR, result -> calls.add("success " + result))
                .addOnFailureListener(TaskExecutors.DEFAULT_EXECUTOR, e -> calls.add("failure"))
                .addOnCompleteListener(done -> calls.add("complete " + done.getResult()));
        source.setResult("done");
        // Completing does not call listeners directly. They run when the main looper is idled,
        // success before complete, and the failure listener not at all.
        assertTrue(calls.isEmpty());
        idle();
        assertEquals(List.of("success done", "complete done"), calls);

        // A listener added after completion is also deferred: nothing changes until the next idle,
        // and then it runs third.
        task.addOnCompleteListener(done -> calls.add("added after"));
        assertEquals(2, calls.size());
        idle();
        assertEquals("added after", calls.get(2));
    }

    @Test
    public void listenersHearTheFailureAndGetResultThrows() {
        Exception cause = new Exception("broken");
        List<Object> calls = new ArrayList<>();
        Task<String> task = Tasks.<String>forException(cause)
                .addOnSuccessListener(TaskExecutors.DEFAULT_EXECUTOR, calls::add)
                .addOnFailureListener(TaskExecutors.DEFAULT_EXECUTOR, calls::add)
                .addOnCompleteListener(done -> calls.add(done.isSuccessful()));
        idle();
        // For a failed task only the failure listener gets the cause, the complete listener sees
        // isSuccessful as false, and the success listener is skipped.
        assertEquals(List.of(cause, false), calls);
        // getResult on a failed task throws TaskRuntimeException wrapping the original exception.
        assertSame(cause, assertThrows(TaskRuntimeException.class, task::getResult).getCause());
    }

    @Test
    public void awaitReturnsTheResultOrThrowsTheCause() throws Exception {
        assertEquals("done", Tasks.await(Tasks.forResult("done")));
        Exception cause = new Exception("broken");
        // await wraps a failure in ExecutionException carrying the same cause.
        assertSame(cause, assertThrows(ExecutionException.class, () -> Tasks.await(Tasks.forException(cause))).getCause());

        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        FutureTask<String> waiter = new FutureTask<>(() -> Tasks.await(source.getTask()));
        Thread thread = new Thread(waiter);
        thread.start();
        // Spins until the waiting thread blocks inside await, or has ended, so setResult happens
        // while await is already waiting.
        while (thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TERMINATED) {
            Thread.onSpinWait();
        }
        source.setResult("later");
        // The five-second timeout keeps the test from hanging if await never wakes.
        assertEquals("later", waiter.get(5, TimeUnit.SECONDS));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
