package unnamed;

import android.net.Uri;
import android.view.InputEvent;

/** Holds the ad measurement client (the platform's measurement service is not reached here). */
public final class ServiceHolder {
    public final Client client = new Client();

    /** The measurement client. */
    public static final class Client {
        /** The measurement service's status: 0, not available. */
        public Object query(Object continuation) {
            // Always 0, so callers always see measurement as unavailable.
            return 0;
        }

        /** Registers an ad source event; with no service there is nothing to register with. */
        public Object register(Uri source, InputEvent event, Object continuation) {
            // Returns Unit at once: the call completes without suspending and without any effect.
            return CoroutineUnit.INSTANCE;
        }

        /** Registers an ad trigger Uri; with no service there is nothing to register with. */
        public Object open(Uri trigger, Object continuation) {
            // Same as register: completes at once with Unit.
            return CoroutineUnit.INSTANCE;
        }
    }
}
