package unnamed;

import android.content.Context;

import java.util.function.Consumer;

/** The log transports (a copy of Firebase datatransport's runtime); with no log service here, a transport drops what it is sent. */
public final class TransportRegistry {
    private static TransportRegistry instance;

    public final Context context;

    private TransportRegistry(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Keeps the application context, so no activity is held. get() returns null until this
        // runs.
        instance = new TransportRegistry(context.getApplicationContext());
    }

    public static TransportRegistry get() {
        return instance;
    }

    /** The transports to the destination (there is only the default one). */
    public TransportRegistry forDestination(LogDestination destination) {
        // Every destination gets this same registry.
        return this;
    }

    /** A transport for the named log source. */
    public Consumer<Object> create(String name, PayloadEncoding encoding, LogTransformer transformer) {
        // Records are dropped, because the consumer ignores what it is given.
        return record -> {
        };
    }
}
