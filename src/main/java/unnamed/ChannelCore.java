package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * A channel's core: the senders count with the close status in its top four bits, the receivers
 * count, the close cause and handler, and the cells in linked CellBlocks. The fields are reached
 * through Unsafe at the offsets below.
 */
public class ChannelCore {
    public static final long STATE_OFFSET;
    public static final long RECEIVERS_OFFSET;
    public static final long CLOSE_CAUSE_OFFSET;
    public static final long CLOSE_HANDLER_OFFSET;
    public static final long RECEIVE_SEGMENT_OFFSET;
    /**
     * Updates receivers atomically; it needs the volatile long field of this exact name.
     */
    public static final AtomicLongFieldUpdater<ChannelCore> RECEIVE_COUNTER = AtomicLongFieldUpdater.newUpdater(ChannelCore.class, "receivers");

    public volatile long state;
    public volatile long receivers;
    public volatile Object closeCause = ChannelConstants.NO_CLOSE_CAUSE;
    public volatile Object closeHandler;
    public volatile Object receiveSegment = new CellBlock(0, null);

    static {
        // Offsets are looked up by field name, so renaming a field fails class initialisation.
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ChannelCore.class.getDeclaredField("state"));
            RECEIVERS_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ChannelCore.class.getDeclaredField("receivers"));
            CLOSE_CAUSE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ChannelCore.class.getDeclaredField("closeCause"));
            CLOSE_HANDLER_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ChannelCore.class.getDeclaredField("closeHandler"));
            RECEIVE_SEGMENT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ChannelCore.class.getDeclaredField("receiveSegment"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs after the channel is closed; nothing more to do here. */
    public void afterClose() {
    }

    /** The number of sends so far. */
    public long sendersCount() {
        // The low 60 bits hold the count, the top four the close status. Example: status 2 with 5
        // sends is 0x2000000000000005, giving 5.
        return state & 0xfffffffffffffffL;
    }

    /**
     * Whether the channel is closed: cancelled (status 3) always; closed (status 2) for sending,
     * and for receiving once every sent element was received.
     */
    public boolean isClosed(long state, boolean forReceive) {
        // Any status other than 2 or 3 counts as open.
        int status = (int) (state >> 60);
        if (status == 3) {
            return true;
        }
        if (status == 2) {
            // Receiving stays open while receivers lag senders, so elements still in the cells can
            // be taken. Example: 5 sent and 3 received stays open.
            return !forReceive || receivers >= (state & 0xfffffffffffffffL);
        }
        return false;
    }

    /** The block with the id, walking on from start and adding blocks; null when start is past it. */
    public CellBlock findSegment(long id, CellBlock start) {
        CellBlock segment = start;
        // Missing blocks are made on the way, each with the next id and a back link.
        while (segment.id < id) {
            if (segment.next == null) {
                segment.next = new CellBlock(segment.id + 1, segment);
            }
            segment = segment.next;
        }
        // receiveSegment moves to the block reached, even one past the id.
        receiveSegment = segment;
        return segment.id == id ? segment : null;
    }

    /**
     * Takes the element in the cell; with none there: FAILED when its sender has come and gone,
     * else the waiter waits in the cell (SUSPENDED), or SUSPENDED_NO_WAITER when there is none.
     */
    public Object tryReceiveCell(CellBlock segment, int cell, long index, Object waiter) {
        Object element = segment.cells[cell];
        if (element != null && !(element instanceof Marker)) {
            // Emptied so the element is received only once.
            segment.cells[cell] = null;
            return element;
        }
        if (index < sendersCount()) {
            return ChannelConstants.FAILED;
        }
        if (waiter == null) {
            return ChannelConstants.SUSPENDED_NO_WAITER;
        }
        segment.cells[cell] = waiter;
        return ChannelConstants.SUSPENDED;
    }

    /** Told that a receiver waits at the index; nothing to do here. */
    public void onReceiverWaiting(long index) {
    }
}
