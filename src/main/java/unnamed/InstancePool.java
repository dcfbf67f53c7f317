package unnamed;

/** A pool of reusable instances. */
public interface InstancePool {
    Object acquire();

    /**
     * Returns whether the instance was taken back into the pool.
     */
    boolean release(Object instance);
}
