package unnamed;

/** Helpers for Continuation2 frames. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /** The continuation as its dispatcher would resume it: a Continuation2 has no dispatcher, so itself. */
    public static Continuation2 intercepted(Continuation2 continuation) {
        // No wrapping: callers get the same object back.
        return continuation;
    }
}
