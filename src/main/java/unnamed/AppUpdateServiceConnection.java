/*
 * Finishes binding to the app update service. It turns the binder into an AppUpdateService, using
 * the local object when the binder offers one and an AppUpdateServiceProxy otherwise, and stores
 * it on the manager found in the holder's owner. It then registers the manager's death recipient,
 * clears bindingInProgress and runs, then clears, the tasks queued while binding was in progress.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class AppUpdateServiceConnection extends ServiceTask {
    public final ServiceConnectionHolder stateHolder;
    public final IBinder binder;

    public AppUpdateServiceConnection(ServiceConnectionHolder holder, IBinder binder) {
        this.stateHolder = holder;
        this.binder = binder;
    }

    @Override // unnamed.ServiceTask
    public final void onServiceConnected() {
        AppUpdateServiceManager manager = (AppUpdateServiceManager) this.stateHolder.owner;
        IBinder serviceBinder = this.binder;
        AppUpdateService service;
        if (serviceBinder == null) {
            service = null;
        } else {
            IInterface localInterface = serviceBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            service = localInterface instanceof AppUpdateService ? (AppUpdateService) localInterface : new AppUpdateServiceProxy(serviceBinder);
        }
        manager.service = service;
        ServiceLogger logger = manager.logger;
        logger.info("linkToDeath");
        try {
            // A failure here is only logged, so the queued tasks below still run.
            manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
        } catch (RemoteException e) {
            logger.error(e, "linkToDeath failed");
        }
        manager.bindingInProgress = false;
        ArrayList pendingTasks = manager.pendingTasks;
        // The size is read once, so tasks queued while the loop runs are not run here, yet they
        // are removed by the clear() that follows.
        int size = pendingTasks.size();
        int i = 0;
        while (i < size) {
            Object task = pendingTasks.get(i);
            i++;
            ((Runnable) task).run();
        }
        manager.pendingTasks.clear();
    }
}
