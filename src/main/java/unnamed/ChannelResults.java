package unnamed;

/** Shared channel receive results. */
public final class ChannelResults {
    /** No element, channel still open. */
    public static final FailedResult FAILED = new FailedResult();

    /**
     * No instances; only the shared FAILED result.
     */
    private ChannelResults() {
    }
}
