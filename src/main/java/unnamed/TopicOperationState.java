package unnamed;

/** State of a topic operation: the handler its callbacks are posted to. */
public class TopicOperationState {
    /**
     * Typed as Object; users cast it to the handler they post to.
     */
    public Object callbackHandler;
}
