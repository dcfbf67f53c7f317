package unnamed;

/** Where a lifecycle is. */
public enum LifecycleState {
    /**
     * Declared lowest to highest, so compareTo ranks how far along a lifecycle is.
     */
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
