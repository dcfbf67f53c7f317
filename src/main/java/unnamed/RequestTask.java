package unnamed;

/** A request to run. */
public abstract class RequestTask {
    /**
     * Subclasses do their work here; the caller decides when it runs.
     */
    public abstract void execute();
}
