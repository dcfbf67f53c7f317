package unnamed;

/** A resource that is released when done with. */
public interface Releasable {
    /**
     * After this call the resource is not used again.
     */
    void release();
}
