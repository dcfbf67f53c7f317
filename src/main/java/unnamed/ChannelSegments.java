package unnamed;

/** The segments of a channel's buffer. */
public final class ChannelSegments {
    /**
     * Id -1 with no predecessor or channel stands for no segment.
     */
    public static final ChannelSegment NULL_SEGMENT = new ChannelSegment(-1, null, null, 0);
}
