package unnamed;

/** A job whose final state can be read: a value, or a CancelState when it failed or was cancelled. */
public interface Completable {
    /**
     * A CancelState means failure or cancellation; any other object is the value.
     */
    Object getState();
}
