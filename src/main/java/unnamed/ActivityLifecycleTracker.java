/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so a
 * registered instance reacts to no lifecycle event. It only carries the activity given at
 * construction and a token that callers set and read themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the lifecycle callbacks while one activity is being relaunched; token is the
 * relaunching activity's token once known. */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    /**
     * No callback here reads or writes the token, so it stays null until a caller assigns it.
     */
    public Object token;

    public ActivityLifecycleTracker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
