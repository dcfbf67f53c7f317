package unnamed;

/** HTTP/2 settings: which of the ten are set, and their values. */
public class Http2Settings {
    public int set;
    public final int[] values = new int[10];

    public Http2Settings put(int id, int value) {
        if (id >= 0 && id < values.length) {
            // One bit per id marks it set; ids outside 0 to 9 are ignored without error.
            set |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    /** Setting 7, the initial window size; 65535 when not set. */
    public int initialWindowSize() {
        // For example, put(7, 1048576) makes this 1048576 instead of 65535.
        return (set & (1 << 7)) != 0 ? values[7] : 65535;
    }
}
