// Stand-in for Play Core's in-app update listener registry: the registered listeners and whether updates are listened for.
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {

    /** Writes registry messages to the Android log. */
    public static final class RegistryLogger {
        private final String tag;

        public RegistryLogger(String tag) {
            this.tag = tag;
        }

        public void info(String message) {
            Log.i(tag, message);
        }
    }

    public final RegistryLogger logger = new RegistryLogger("AppUpdateListenerRegistry");

    public final Set<ListenerToken> listeners = new HashSet<>();

    /** True while at least one listener is registered. */
    public boolean listening;

    /** Listens for update state while any listener is registered, and stops when none is left. */
    public void updateListening() {
        // Only sets a flag; Play Core registers a broadcast receiver.
        listening = !listeners.isEmpty();
    }
}
