package unnamed;

import java.util.function.Consumer;

/** Where the billing logger sends its records: the transport, or nowhere once setting it up failed. */
public final class LogSink {
    public final int kind;
    public Consumer<Object> target;
    public boolean failed;

    public LogSink(int kind) {
        this.kind = kind;
    }

    /**
     * Once failed is set, records are dropped. Until then, target must already be set.
     */
    public void send(Object record) {
        if (failed) {
            return;
        }
        target.accept(record);
    }
}
