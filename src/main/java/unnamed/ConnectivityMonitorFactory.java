package unnamed;

import android.app.Activity;

/** Told of each activity that image requests are made for, before its request manager is handed out. */
public interface ConnectivityMonitorFactory {
    /**
     * Called with each activity image requests are made for.
     */
    void register(Activity activity);
}
