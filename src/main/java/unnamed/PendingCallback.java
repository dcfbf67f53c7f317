package unnamed;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

/** A mediation adapter's callback waiting for the ad network to initialise. */
public class PendingCallback {
    /**
     * Set by whoever waits; nothing in this class calls it.
     */
    public InitializationCompleteCallback listener;
}
