package unnamed;

import android.content.Context;

/** Tracks whether the device is charging (a WorkManager constraint), on the given executor. */
public final class ChargingStateTracker {
    public final Context context;
    public final BackgroundExecutor taskExecutor;

    public ChargingStateTracker(Context context, BackgroundExecutor taskExecutor) {
        // The context is held as given for the tracker's lifetime.
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
