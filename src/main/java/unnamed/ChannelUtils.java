package unnamed;

/** The markers a completion answers with, and unwrapping a job's final state. */
public final class ChannelUtils {
    public static final Marker RESULT_ALREADY = new Marker("COMPLETING_ALREADY");
    public static final Marker RESULT_WAITING = new Marker("COMPLETING_WAITING_CHILDREN");
    public static final Marker RESULT_RETRY = new Marker("COMPLETING_RETRY");

    private ChannelUtils() {
    }

    /** The job's value from its final state (kept as is here). */
    public static Object unwrap(Object state) {
        // Returns the state unchanged, so a CancelState comes back as is, not thrown.
        return state;
    }
}
