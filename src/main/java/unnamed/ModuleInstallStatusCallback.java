/*
 * Handles the completion of a module-install request. It stores any response, completes the shared
 * task from the status, and then unregisters the install-status listener from the client. The
 * unregistering happens unless the status succeeded and the response is absent or its zaa() is
 * false.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallStatusCallback extends zaa {
    /**
     * Client used only to unregister the listener once the install status is final.
     */
    public final zay client;
    /**
     * Holds the last non-null response so callers can read it after the task completes.
     */
    public final AtomicReference<ModuleInstallResponse> responseReference;
    public final TaskCompletionSource taskSource;
    public final InstallStatusListener listener;

    public ModuleInstallStatusCallback(zay client, AtomicReference atomicReference, TaskCompletionSource taskCompletionSource, InstallStatusListener installStatusListener) {
        this.client = client;
        this.responseReference = atomicReference;
        this.taskSource = taskCompletionSource;
        this.listener = installStatusListener;
    }

    @Override
    public final void zad(Status status, ModuleInstallResponse moduleInstallResponse) {
        // A null response leaves whatever was stored earlier untouched.
        if (moduleInstallResponse != null) {
            this.responseReference.set(moduleInstallResponse);
        }
        // The task gets a null result on success or an ApiException built from the status
        // otherwise; the try variant does not fail if the task was already completed.
        TaskUtil.trySetResultOrApiException(status, null, this.taskSource);
        // Early return keeps the listener registered. Any failed status, or a successful one whose
        // response reports zaa() as true, falls through to unregistering.
        if (status.isSuccess() && (moduleInstallResponse == null || !moduleInstallResponse.zaa())) {
            return;
        }
        ListenerHolder.ListenerKey<InstallStatusListener> listenerKey = ListenerHolders.createListenerKey(this.listener, "InstallStatusListener");
        this.client.doUnregisterEventListener(listenerKey, 27306);
    }
}
