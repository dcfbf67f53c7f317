package unnamed;

import android.content.Context;

/** Tracks whether the storage is not low (a WorkManager constraint), on the given executor. */
public final class StorageLevelTracker {
    public final Context context;
    public final BackgroundExecutor taskExecutor;

    /**
     * Keeps the context and executor for tracking; construction does no work.
     */
    public StorageLevelTracker(Context context, BackgroundExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
