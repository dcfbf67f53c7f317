package unnamed;

/** Loads a bitmap for a target; gives the result, or COROUTINE_SUSPENDED while it is not ready. */
public interface BitmapLoader {
    /**
     * Check for COROUTINE_SUSPENDED before using the returned value.
     */
    Object load(ImageTarget target, Continuation2 continuation);
}
