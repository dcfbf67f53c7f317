package unnamed;

import java.net.HttpURLConnection;

/** Kind 22: drops an HTTP connection (once the request's future has completed). */
public final class ConnectionDisconnector implements Runnable {
    private final int kind;
    private final Object target;

    public ConnectionDisconnector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 22 acts, and then the target must be an HttpURLConnection.
        if (kind == 22) ((HttpURLConnection) target).disconnect();
    }
}
