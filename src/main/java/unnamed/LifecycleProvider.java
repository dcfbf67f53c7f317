package unnamed;

/** Has a lifecycle. */
public interface LifecycleProvider {
    /**
     * Callers get the Lifecycle that a host's image requests are tied to.
     */
    Lifecycle getLifecycle();
}
