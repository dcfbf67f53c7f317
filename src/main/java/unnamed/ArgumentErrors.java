/*
 * Gives one static helper that throws a bare IllegalArgumentException.
 */
package unnamed;

/** Throws argument errors. */
public final class ArgumentErrors {
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
