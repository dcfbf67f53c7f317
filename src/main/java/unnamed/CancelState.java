package unnamed;

/** The state of a job or continuation that ended by failure or cancellation, with its cause. */
public class CancelState {
    public final Throwable cause;
    /**
     * Whether the failure was handled; fixed at construction.
     */
    public final boolean handled;

    public CancelState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
