package unnamed;

/** Pending topic subscribe/unsubscribe operations (an ArrayDeque of strings) and the
 * SharedPreferences they are saved to. */
public class TopicOperationQueue {
    /**
     * Typed as Object; users cast them to the ArrayDeque and SharedPreferences.
     */
    public Object operations;
    public Object preferences;
}
