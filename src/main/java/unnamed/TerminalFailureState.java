package unnamed;

/** A data store's final state after a failure it cannot leave. */
public final class TerminalFailureState extends StateValue {
    public final Throwable error;

    /**
     * error is the failure that put the store here, and it never changes.
     */
    public TerminalFailureState(Throwable error) {
        this.error = error;
    }
}
