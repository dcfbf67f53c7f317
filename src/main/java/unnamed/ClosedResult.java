package unnamed;

/** A channel receive that got no element because the channel is closed, with the close cause. */
public final class ClosedResult extends FailedResult {
    /**
     * The cause the channel closed with, kept as given.
     */
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
