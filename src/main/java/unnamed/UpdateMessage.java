package unnamed;

/** A data store update, with the result its caller waits on. */
public final class UpdateMessage extends DataStoreMessage {
    public final DeferredResult ack;

    public UpdateMessage(DeferredResult ack) {
        this.ack = ack;
    }
}
