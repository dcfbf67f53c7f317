package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Handles the in-app update check. Kind 1 (onCreate) starts an update that is available; kind 0
 * (onResume) resumes one that is already in progress. Any other result needs nothing.
 */
public final class SuccessListener implements OnSuccessListener<TaskManager.UpdateInfo> {
    public final HandleSet helper;
    public final int kind;

    public SuccessListener(HandleSet helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(TaskManager.UpdateInfo info) {
        // Any kind other than 1 waits for an update already in progress, so only kind 1 starts a
        // new one.
        int wanted = kind == 1 ? TaskManager.UpdateInfo.UPDATE_AVAILABLE
                : TaskManager.UpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        // The status must match exactly; any other status, including no update, does nothing.
        if (info.updateAvailability() == wanted) {
            ((TaskManager) helper.updateManager).startUpdate(info, helper.activity);
        }
    }
}
