package unnamed;

/** One set of window insets. */
public class InsetsSnapshot {
    public final InsetsImpl impl;

    /**
     * Reads of the insets go through impl.
     */
    public InsetsSnapshot(InsetsImpl impl) {
        this.impl = impl;
    }
}
