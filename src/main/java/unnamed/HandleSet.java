package unnamed;

import android.app.Activity;

/**
 * The app's merged holder. Home screen: Play Core's in-app update manager (a TaskManager) and its
 * registered listener. Kind 27: the layer editor's selection handles in view pixels, first the
 * rotate (top-left), second the delete (top-right), third the scale (bottom-right) handle.
 */
public class HandleSet {
    public final Activity activity;

    /** A TaskManager. */
    public Object updateManager;

    /** The registered ListenerToken, or null while none is registered. */
    public Object listener;

    public Object first;
    public Object second;
    public Object third;

    public HandleSet(int kind, Object first, Object second, Object third) {
        this.activity = null;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public HandleSet(Activity activity) {
        this.activity = activity;
        this.updateManager = new TaskManager(activity.getApplicationContext());
    }
}
