package unnamed;

/** The trace section names' holder; $r8$clinit is read to start the class. */
public final class TraceConstants {
    public static int $r8$clinit;
}
