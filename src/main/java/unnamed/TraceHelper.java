package unnamed;

/** Opens a systrace section. */
public final class TraceHelper {
    public static void beginSection(String name) {
        // Pair with Trace.endSection on the same thread; names longer than 127 characters throw.
        android.os.Trace.beginSection(name);
    }
}
