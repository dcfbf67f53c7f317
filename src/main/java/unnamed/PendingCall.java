package unnamed;

import java.io.IOException;

/** One HTTP call of a client, and the error it ended with. */
public final class PendingCall {
    public final HttpCallClient client;
    public IOException error;

    public PendingCall(HttpCallClient client) {
        this.client = client;
    }

    /** The call ends with the error. */
    public void releaseWithError(IOException error) {
        this.error = error;
    }
}
