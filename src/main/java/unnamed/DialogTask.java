/*
 * Runnable that carries out one operation on a ProgressDialogHelper, chosen by the action code.
 * Codes 0 to 4 call host.execute and ignore any exception. Code 5 shows the dialog unless its
 * activity is finishing, and any other code dismisses the dialog if it is visible. The task reads
 * the helper's dialog and activityRef fields directly, so it depends on their types.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;


import java.lang.ref.WeakReference;

public final class DialogTask implements Runnable {
    /**
     * Selects the branch that run takes, and it is fixed at construction.
     */
    public final int action;
    public final ProgressDialogHelper host;

    public DialogTask(ProgressDialogHelper host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        boolean isShowing;
        // Codes 0 through 4 share one body, and each runs host.execute once and ignores anything
        // it throws.
        switch (action) {
            case 0: {
                try {
                    host.execute();
                } catch (Exception e) {
                }
                return;
            }
            case 1: {
                try {
                    host.execute();
                } catch (Exception e) {
                }
                return;
            }
            case 2: {
                try {
                    host.execute();
                } catch (Exception e) {
                }
                return;
            }
            case 3: {
                try {
                    host.execute();
                } catch (Exception e) {
                }
                return;
            }
            case 4: {
                try {
                    host.execute();
                } catch (Exception e) {
                }
                return;
            }
            case 5: {
                // Assumes host.dialog is a Dialog and host.activityRef is a WeakReference, and a
                // ClassCastException results otherwise.
                Dialog dialog = (Dialog) host.dialog;
                Activity activity = (Activity) ((WeakReference) host.activityRef).get();
                // An activity that has been garbage collected counts as usable, so only a live
                // activity that is finishing keeps the dialog hidden.
                isShowing = activity == null || !activity.isFinishing();
                // Checking isShowing first keeps show from being called on a dialog that is
                // already visible.
                if (isShowing && !dialog.isShowing()) {
                    dialog.show();
                }
                return;
            }
            // Handles every code outside 0 to 5, and does nothing when the dialog is not visible.
            default: {
                Dialog dialog = (Dialog) host.dialog;
                if (dialog.isShowing()) {
                    Activity activity = (Activity) ((WeakReference) host.activityRef).get();
                    isShowing = true;
                    if (activity == null || !activity.isFinishing()) {
                        isShowing = false;
                    }
                    // isShowing ends true only when the activity is alive and finishing, and each
                    // branch then calls dismiss and ignores any failure.
                    if (isShowing) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            }
        }
    }
}
