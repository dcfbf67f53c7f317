package unnamed;

/** Argument and state checks that throw. */
public final class Preconditions2 {
    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws with message followed by detail. */
    public static void reportIllegalArgument(String detail, String message) {
        // The message comes first, then the detail: ("5", "size: ") throws "size: 5".
        throw new IllegalArgumentException(message + detail);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * This throws IllegalArgumentException, the same as reportIllegalArgument(message), not a
     * state error.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
