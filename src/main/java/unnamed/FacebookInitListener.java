/*
 * Receives the Audience Network initialization result and stores it in initSucceeded. It clears
 * initializing, reports success or failure to each queued PendingCallback, then empties the queue.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    public static FacebookInitListener instance;
    public final ArrayList pendingCallbacks = new ArrayList();
    public boolean initSucceeded = false;
    public boolean initializing = false;

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        this.initializing = false;
        this.initSucceeded = initResult.isSuccess();
        ArrayList callbacks = this.pendingCallbacks;
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            PendingCallback pendingCallback = (PendingCallback) callbacks.get(i);
            if (initResult.isSuccess()) {
                pendingCallback.listener.onInitializationSucceeded();
            } else {
                // A failure is wrapped in an AdError with code 104 and the Facebook mediation
                // domain; only its message string reaches the listener.
                pendingCallback.listener.onInitializationFailed(new AdError(104, initResult.getMessage(), "com.google.ads.mediation.facebook").getMessage());
            }
        }
        // The queue is cleared after the loop, so each queued callback is told exactly once per
        // result.
        callbacks.clear();
    }
}
