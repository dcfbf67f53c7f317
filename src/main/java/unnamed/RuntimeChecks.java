package unnamed;

/** A check that cannot hold: reaching it is a fault. */
public final class RuntimeChecks {
    /**
     * Holds static checks only, so it is never instantiated.
     */
    private RuntimeChecks() {
    }

    /** Throws IllegalStateException. */
    public static void fail() {
        throw new IllegalStateException();
    }
}
