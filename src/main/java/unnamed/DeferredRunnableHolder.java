package unnamed;

/** Holds a runnable to run later, or null. */
public class DeferredRunnableHolder {
    /**
     * Null when nothing is pending.
     */
    public Runnable pending;
}
