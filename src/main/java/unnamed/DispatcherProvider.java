package unnamed;

/** Hands out the request dispatcher. */
public interface DispatcherProvider {
    /**
     * Untyped on both sides, so the caller must know what comes back.
     */
    Object apply(Object input);
}
