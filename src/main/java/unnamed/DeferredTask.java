/*
 * Runs one of two actions, chosen by kind. Each constructor fills only the fields its action reads
 * and leaves the others null.
 */
package unnamed;

import android.app.Application;

/** Posted around an activity relaunch: kind 0 hands the tracker the activity's token, kind 1
 * unregisters the tracker from the application. */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final ActivityLifecycleTracker tracker;
    public final Object token;
    public final Application application;

    public DeferredTask(int kind, ActivityLifecycleTracker tracker, Object token) {
        this.kind = kind;
        this.tracker = tracker;
        this.token = token;
        this.application = null;
    }

    /**
     * The boolean is never read; run() uses application only when kind is not 0, and this
     * constructor leaves token null.
     */
    public DeferredTask(Application application, boolean unused, ActivityLifecycleTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.token = null;
        this.application = application;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Overwrites the tracker's token directly, without checking its previous value.
            tracker.token = token;
        } else {
            application.unregisterActivityLifecycleCallbacks(tracker);
        }
    }
}
