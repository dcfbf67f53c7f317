package unnamed;

/** What a failed signal future answers instead. */
public final class SignalFallbacks {
    /**
     * A single shared marker, compared by identity.
     */
    public static final Object FALLBACK = new Object();
}
