/*
 * Holds the shared Marker sentinels that channel code stores and returns, and the number of cells
 * in each block.
 */
package unnamed;

/** The markers and sizes a ChannelCore works with. */
public final class ChannelConstants {
    /** Cells per CellBlock. */
    public static final int SEGMENT_SIZE = 32;
    /**
     * The starting closeCause of a ChannelCore, which stays in place until a close cause is set.
     */
    public static final Marker NO_CLOSE_CAUSE = new Marker("NO_CLOSE_CAUSE");
    public static final Marker CLOSE_HANDLER_CLOSED = new Marker("CLOSE_HANDLER_CLOSED");
    public static final Marker CLOSE_HANDLER_INVOKED = new Marker("CLOSE_HANDLER_INVOKED");
    public static final Marker RECEIVE_WAITER = new Marker("RECEIVE_WAITER");
    /**
     * These are tryReceiveCell's results: SUSPENDED when the waiter was stored in the cell,
     * SUSPENDED_NO_WAITER when no waiter was given, and FAILED when that cell's sender has already
     * come and gone.
     */
    public static final Marker SUSPENDED = new Marker("SUSPENDED");
    public static final Marker SUSPENDED_NO_WAITER = new Marker("SUSPENDED_NO_WAITER");
    public static final Marker FAILED = new Marker("FAILED");

    private ChannelConstants() {
    }
}
