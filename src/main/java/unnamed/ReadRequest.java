package unnamed;

/** A request to read the store, with the state the requester last saw. */
public final class ReadRequest extends StoreRequest {
    /**
     * Kept as given; this class never changes it.
     */
    public final Object lastState;

    public ReadRequest(Object lastState) {
        this.lastState = lastState;
    }
}
