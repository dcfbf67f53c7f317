package unnamed;

/** Dispatches activity-result requests under a key. */
public interface RequestDispatcher {
    /**
     * Returns the Request dispatched under key for owner.
     */
    Request dispatch(String key, Object owner, Descriptor callback, Schema contract);
}
