package unnamed;

import android.content.Context;

/** Tracks whether the battery is not low (a WorkManager constraint), on the given executor. */
public final class BatteryLevelTracker {
    public final Context context;
    public final BackgroundExecutor taskExecutor;

    /**
     * Only stores both; constructing starts no tracking.
     */
    public BatteryLevelTracker(Context context, BackgroundExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
