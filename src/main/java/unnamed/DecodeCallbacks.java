package unnamed;

/** Callbacks a decode reports to; the kind says which streams it holds. */
public final class DecodeCallbacks {
    /**
     * How stream and passthrough are read depends on kind.
     */
    public final int kind;
    public final Object stream;
    public final Object passthrough;

    public DecodeCallbacks(int kind, Object stream, Object passthrough) {
        this.kind = kind;
        this.stream = stream;
        this.passthrough = passthrough;
    }
}
