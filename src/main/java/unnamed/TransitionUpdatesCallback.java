package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the task of an activity transition updates request with the service's status, as
 * SleepSegmentCallback does for sleep segment updates. */
public class TransitionUpdatesCallback extends SleepSegmentCallback {
    /**
     * Completing the task is left entirely to SleepSegmentCallback.
     */
    public TransitionUpdatesCallback(TaskCompletionSource<Void> task) {
        super(task);
    }
}
