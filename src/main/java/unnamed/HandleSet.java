package unnamed;

import android.app.Activity;

/**
 * The app's merged holder. Home screen: Play Core's in-app update manager (a TaskManager) and its
 * registered listener.
 */
public class HandleSet {
    public final Activity activity;

    /** A TaskManager. */
    public Object updateManager;

    /** The registered ListenerToken, or null while none is registered. */
    public Object listener;

    public HandleSet(Activity activity) {
        this.activity = activity;
        this.updateManager = new TaskManager(activity.getApplicationContext());
    }
}
