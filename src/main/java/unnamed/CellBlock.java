package unnamed;

/** A block of a channel's cells, linked to the next and previous blocks. */
public final class CellBlock {
    public final long id;
    public final Object[] cells = new Object[ChannelConstants.SEGMENT_SIZE];
    public CellBlock previous;
    public CellBlock next;
    /**
     * Only ever increased here.
     */
    public int reservedSlots;

    public CellBlock(long id, CellBlock previous) {
        this.id = id;
        this.previous = previous;
    }

    /** Counts a cell a waiter holds. */
    public void onSlotReserved() {
        reservedSlots++;
    }

    /** Unlinks the blocks before this one, which no receiver needs any more. */
    public void cleanPrevious() {
        // Only the back link is dropped; blocks reached through next stay linked.
        previous = null;
    }
}
