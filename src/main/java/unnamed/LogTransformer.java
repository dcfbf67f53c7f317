package unnamed;

/** Turns a log record into its payload (a copy of Firebase datatransport's transformer); kind 0 is the billing record. */
public final class LogTransformer {
    public final int kind;

    public LogTransformer(int kind) {
        // The kind is only a tag.
        this.kind = kind;
    }
}
