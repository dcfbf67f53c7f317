package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An initialised app instance; all instances by name, guarded by the lock. */
public class RegisteredApp {
    public static final Object lock = new Object();
    /**
     * Hold lock for every read and write of this map.
     */
    public static final Map<String, RegisteredApp> instances = new HashMap<>();

    /** Loads what had to wait for the device to be unlocked. */
    public void refresh() {
    }
}
