package unnamed;

/** One link of a chain of holders; the last one's host is the screen. */
public final class Host {
    /**
     * Another link while the chain goes on; the screen at the last link.
     */
    public Object host;
}
