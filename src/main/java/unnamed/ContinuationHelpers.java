package unnamed;

/** Makes waiters for suspended Continuation2 frames. */
public final class ContinuationHelpers {
    private ContinuationHelpers() {
    }

    /** A new cancellable waiter for the continuation. */
    public static CancellableWaiter cancellableOf(Continuation2 continuation) {
        // Each call makes a new waiter; none is shared between continuations.
        return new CancellableWaiter(continuation);
    }
}
