package unnamed;

/** An exception's description for a log. */
public final class ExceptionText {
    public static String describe(Exception exception) {
        // Gives e.g. "IOException: closed"; a null message prints as "null".
        return exception.getClass().getSimpleName() + ": " + exception.getMessage();
    }
}
