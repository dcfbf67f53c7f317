package unnamed;

/** A clock source with an offset, in microseconds. */
public class TimeSource {
    /**
     * Microseconds: divide by 1000 before comparing with millisecond values.
     */
    public long offsetUs;
}
