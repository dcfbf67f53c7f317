package unnamed;

/** A time source by kind. */
public class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    public long now() {
        // Wall-clock milliseconds for every kind; it can jump if the clock is changed.
        return System.currentTimeMillis();
    }
}
