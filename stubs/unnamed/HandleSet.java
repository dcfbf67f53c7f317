// Stand-in for the app's holder of Play Core's in-app update manager and its registered listener (no store here).
package unnamed;

import android.app.Activity;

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
