package unnamed;

import android.os.IBinder;

import java.util.ArrayList;

/** The connection to the in-app update service: the service, its tasks waiting to run, its logger. */
public class AppUpdateServiceManager {
    public AppUpdateService service;
    public final ServiceLogger logger = new ServiceLogger();
    public IBinder.DeathRecipient deathRecipient;
    public boolean bindingInProgress;
    /**
     * Holds tasks waiting to run; the list itself is final and never replaced.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
}
