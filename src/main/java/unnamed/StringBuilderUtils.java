/*
 * Appends a string, an int, a string and an int in order, returning the builder's whole text.
 */
package unnamed;

/** Builds a message from parts. */
public final class StringBuilderUtils {
    public static String appendAll(StringBuilder builder, String first, int second, String third, int fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
