package unnamed;

/** Where logged events go (a copy of Firebase datatransport's destination; only the default one). */
public final class LogDestination {
    /**
     * The one shared instance.
     */
    public static final LogDestination DEFAULT = new LogDestination();
}
