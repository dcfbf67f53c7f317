package unnamed;

/** An object that goes back to its pool when released. */
public interface Poolable {
    /**
     * After this call the holder must not use the object, since its pool may hand it out again.
     */
    void release();
}
