package unnamed;

/** A data store state after a failed read; a later read may succeed. */
public final class FailureState extends StateValue {
    /**
     * The failure of that read; a later successful read replaces this state.
     */
    public final Throwable error;

    public FailureState(Throwable error) {
        this.error = error;
    }
}
