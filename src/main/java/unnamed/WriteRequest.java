package unnamed;

/** A request to write new data to the store. */
public final class WriteRequest extends StoreRequest {
    /**
     * Kept exactly as given; null is not checked here.
     */
    public final Object value;

    public WriteRequest(Object value) {
        this.value = value;
    }
}
