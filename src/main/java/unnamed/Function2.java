package unnamed;

/** A function of two arguments. */
public interface Function2 {
    /**
     * Untyped, so callers cast both arguments and the result themselves.
     */
    Object invoke(Object first, Object second);
}
