package unnamed;

import android.util.Log;

/**
 * Static checks: reportError only logs and returns, while fail and illegalArgument always throw.
 */
public final class ContractChecks {

    private ContractChecks() {
    }

    /** Reports a broken expectation of the code; the caller goes on with its fallback. */
    public static void reportError(String message) {
        Log.e("ContractChecks", message);
    }

    /** Fails a broken expectation: throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails a bad argument: throws IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
