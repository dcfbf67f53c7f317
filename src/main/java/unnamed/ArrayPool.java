package unnamed;

/** A pool of arrays; keys are handed back to it for reuse. */
public interface ArrayPool {
    /**
     * Takes the key back so its array can be handed out again.
     */
    void put(Poolable key);
}
