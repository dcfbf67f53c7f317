/*
 * Delivers the status to the waiting result before touching the client, so waiters get it whether
 * or not a reconnect follows.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zabe;

/**
 * Hands a status on to the pending result; with reconnect set, a client that is still connected
 * then reconnects.
 */
public final class PendingResultCallback implements ResultCallback<Status> {
    public final zabe service;
    public final StatusPendingResult pendingResult;
    public final boolean reconnect;
    public final GoogleApiClient client;

    public PendingResultCallback(zabe service, StatusPendingResult pendingResult, boolean reconnect, GoogleApiClient client) {
        this.service = service;
        this.pendingResult = pendingResult;
        this.reconnect = reconnect;
        this.client = client;
    }

    @Override
    public void onResult(Status status) {
        // setResult runs for every status, whether it reports success or failure.
        pendingResult.setResult(status);
        // A client that is not connected is left as it is; only a connected one is cycled through
        // reconnect.
        if (reconnect && client.isConnected()) {
            client.reconnect();
        }
    }
}
