package unnamed;

import android.app.Activity;

/** Remembers the activities that image requests were made for. */
public final class RealConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    /**
     * Weak keys let a registered activity still be collected. Registering one twice keeps a single
     * entry.
     */
    public final java.util.Set<Activity> activities = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    @Override
    public void register(Activity activity) {
        activities.add(activity);
    }
}
