package unnamed;

/**
 * A continuation waiting in a channel cell: it learns its cell, and keeps the value (or failure)
 * it is resumed with until its result is read.
 */
public final class CancellableWaiter implements WaitingTask {
    public final Continuation2 delegate;
    /**
     * Set by attach; null and 0 until the waiter is placed in a cell.
     */
    public CellBlock segment;
    public int cell;
    /**
     * Kept apart from result, since a null value is a valid result and cannot mark waiting.
     */
    private boolean resumed;
    private Object result;

    public CancellableWaiter(Continuation2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void attach(CellBlock segment, int cell) {
        this.segment = segment;
        this.cell = cell;
    }

    /** Resumes with a result: a value, or a failure made by TypefaceProvider.failure. */
    public void resumeWith(Object result) {
        this.result = result;
        this.resumed = true;
    }

    /** Resumes with the value; onCancellation is not kept, as this waiter is not cancelled once resumed. */
    public void resumeValue(Object value, Object onCancellation) {
        resumeWith(value);
    }

    /** A waiter is made anew for each wait, so there is no claim on it to release. */
    public void releaseClaim() {
    }

    /** The value it was resumed with (throwing a failure), or COROUTINE_SUSPENDED while it waits. */
    public Object getResult() {
        if (!resumed) {
            return SuspensionState.COROUTINE_SUSPENDED;
        }
        // A failure result throws here instead of being returned as a value.
        TypefaceProvider.throwIfFailure(result);
        return result;
    }
}
