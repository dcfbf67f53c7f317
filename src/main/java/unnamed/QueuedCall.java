package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** An asynchronous call waiting in or run by its client's dispatcher; the count is shared by the
 * calls to one host. */
public final class QueuedCall implements Runnable {
    public final PendingCall call;
    public final ResponseCallback callback;
    /**
     * Shared with the other calls to the same host, not owned by this call.
     */
    public final AtomicInteger hostCallCount;

    public QueuedCall(PendingCall call, ResponseCallback callback, AtomicInteger hostCallCount) {
        this.call = call;
        this.callback = callback;
        this.hostCallCount = hostCallCount;
    }

    /** Ends the call (no transport is attached to it) and hands its slot back to the dispatcher. */
    @Override
    public void run() {
        // The callback is never invoked from here.
        call.client.dispatcher.onAsyncCallFinished(this);
    }
}
