package unnamed;

/** Reports a caught error to the log. */
public final class ErrorReporter {
    public static void report(Throwable error) {
        // Only logged at warning level; the error is not rethrown.
        android.util.Log.w("ErrorReporter", error);
    }
}
