package unnamed;

import android.widget.TextView;

/**
 * Static helpers for text fields, message parts and encoder property maps.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The field's text, trimmed. */
    public static String textOf(TextView view) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(view.getText()).trim();
    }

    /** An unmodifiable copy of a map (an encoder field's properties). */
    public static java.util.Map<Object, Object> immutableCopy(Object map) {
        // Copied first, so later changes to the source map do not show through.
        return java.util.Collections.unmodifiableMap(new java.util.HashMap<Object, Object>((java.util.Map<?, ?>) map));
    }

    /** The proto properties of an encoder field, as an unmodifiable copy. */
    public static java.util.Map<Object, Object> protoAnnotations(Object map) {
        return immutableCopy(map);
    }

    /** Appends the number and the suffix; returns the builder's text. */
    public static String appendWithSuffix(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    /** Appends the three parts in order; returns the builder's text. */
    public static String appendParts(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Appends the four parts in order; returns the builder's text. */
    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
