package unnamed;

import android.content.Context;

/** Tracks the network state (a WorkManager constraint), on the given executor. */
public final class NetworkStateWatcher {
    public final Context context;
    /**
     * Its work runs on this executor.
     */
    public final BackgroundExecutor taskExecutor;

    public NetworkStateWatcher(Context context, BackgroundExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
