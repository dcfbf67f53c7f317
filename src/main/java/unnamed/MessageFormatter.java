package unnamed;

public final class MessageFormatter {

    private MessageFormatter() {
    }

    /** The prefix followed by the value, e.g. join(9, "Unknown viewType: ") is "Unknown viewType: 9". */
    public static String join(int value, String prefix) {
        // The value comes first in the arguments but last in the result.
        return prefix + value;
    }
}
