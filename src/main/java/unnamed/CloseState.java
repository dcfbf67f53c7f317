package unnamed;

/** Whether a stream is closed, and the resource to release when it is. */
public class CloseState {
    /**
     * Starts false, with resource null.
     */
    public boolean closed;
    public Object resource;
}
