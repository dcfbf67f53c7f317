package unnamed;

/** One segment of a channel's buffer: its id, the segment before it and its channel. */
public class ChannelSegment {
    public final long id;
    /**
     * Null for a segment with none before it.
     */
    public final ChannelSegment prev;
    public final Object channel;
    public final int pointers;

    public ChannelSegment(long id, ChannelSegment prev, Object channel, int pointers) {
        this.id = id;
        this.prev = prev;
        this.channel = channel;
        this.pointers = pointers;
    }
}
