package unnamed;

/** A provider of a component's value. */
public interface o31 {
    /**
     * Whether each call makes a new value or returns the same one is left to the implementation.
     */
    Object get();
}
