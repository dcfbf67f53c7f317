package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the task of a sleep segment updates request with the service's status. */
public class SleepSegmentCallback extends IStatusCallback.Stub {
    private final TaskCompletionSource<Void> task;

    public SleepSegmentCallback(TaskCompletionSource<Void> task) {
        this.task = task;
    }

    @Override
    public void onResult(Status status) {
        // A success status completes the task with no result; any other status fails it with an
        // ApiException.
        TaskUtil.setResultOrApiException(status, task);
    }
}
