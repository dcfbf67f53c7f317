package unnamed;

/** Throws list index errors. */
public final class ListErrors {
    /**
     * Always throws; it never returns normally.
     */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
