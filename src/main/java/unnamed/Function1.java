package unnamed;

/** A function of one argument. */
public interface Function1 {
    /**
     * Untyped, so callers cast the argument and the result themselves.
     */
    Object invoke(Object argument);
}
