package unnamed;

/** Keeps work deferred until its activity is ready. */
public class ActivityHelper {
    public Runnable deferred;

    /** Runs and clears the helper's deferred work, if any. */
    public static void runDeferred(ActivityHelper helper) {
        Runnable work = helper.deferred;
        // Cleared before running, so work that defers new work is not wiped and the same work
        // never runs twice.
        helper.deferred = null;
        if (work != null) {
            work.run();
        }
    }
}
