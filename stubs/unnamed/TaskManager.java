// Stand-in for Play Core's AppUpdateManager: there is no store here, so no update is ever available.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskManager {

    /** What the update check found; availability values as in Play Core's UpdateAvailability. */
    public static final class UpdateInfo {
        public static final int UNKNOWN = 0;
        public static final int UPDATE_NOT_AVAILABLE = 1;
        public static final int UPDATE_AVAILABLE = 2;
        public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

        private final int updateAvailability;

        public UpdateInfo(int updateAvailability) {
            this.updateAvailability = updateAvailability;
        }

        public int updateAvailability() {
            return updateAvailability;
        }
    }

    public final Context context;

    public final ListenerRegistry registry = new ListenerRegistry();

    public TaskManager(Context context) {
        this.context = context;
    }

    /** A task already complete with "no update available". */
    public Task<UpdateInfo> requestInfo() {
        // Always not available; Play Core asks the Play Store.
        return Tasks.forResult(new UpdateInfo(UpdateInfo.UPDATE_NOT_AVAILABLE));
    }

    /** Starts or resumes the update flow; with no store nothing can be installed, so this returns false. */
    public boolean startUpdate(UpdateInfo info, Activity activity) {
        // Never starts a flow.
        return false;
    }
}
