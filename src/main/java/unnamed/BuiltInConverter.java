package unnamed;

/** The REST client's own body converters, which come before any added ones. */
public final class BuiltInConverter {
    public final int kind;

    /**
     * kind picks the built-in converter and is fixed at construction.
     */
    public BuiltInConverter(int kind) {
        this.kind = kind;
    }
}
