package unnamed;

import android.util.Log;

public final class ContractChecks {

    private ContractChecks() {
    }

    /** Reports a broken expectation of the code; the caller goes on with its fallback. */
    public static void reportError(String message) {
        Log.e("ContractChecks", message);
    }

    /** A broken expectation the caller cannot go on from: throws with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
