package unnamed;

/** The fallback of AdSignalsProvider's program load when the source fails. */
public final class SignalsFallback {
    public static final SignalsFallback INSTANCE = new SignalsFallback();

    /**
     * Private, so INSTANCE is the only one.
     */
    private SignalsFallback() {
    }
}
