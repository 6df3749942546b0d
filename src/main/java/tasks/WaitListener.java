/*
 * Blocks a waiting thread until a task ends either way: the success and failure callbacks both
 * count down a latch of one, so await returns after the first callback and later ones change
 * nothing.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

final class WaitListener<ResultT> implements OnSuccessListener<ResultT>, OnFailureListener {
    private final CountDownLatch latch = new CountDownLatch(1);

    public final void await() throws InterruptedException {
        latch.await();
    }

    @Override
    public final void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        latch.countDown();
    }
}
