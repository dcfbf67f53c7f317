package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

/** A progress dialog (0 to 100, with a title and a message) that the back button does not close. */
public final class ProgressDialogHelper {

    public final Dialog dialog;
    /**
     * Weak, so the helper does not keep the activity alive.
     */
    public final WeakReference<Activity> activityRef;

    public ProgressDialogHelper(Activity activity) {
        activityRef = new WeakReference<>(activity);
        AppDialog appDialog = new AppDialog(activity);
        appDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Progress is a percentage: setProgress(50) fills half the bar.
        appDialog.setMax(100);
        // Not cancelable, so the back button and outside taps leave it open.
        appDialog.setCancelable(false);
        dialog = appDialog;
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setMessage(String message) {
        ((AppDialog) dialog).setMessage(message);
    }

    public void setProgress(int percent) {
        ((AppDialog) dialog).setProgress(percent);
    }

    public void show() {
        dialog.show();
    }

    /** A step of the work it shows has ended the work: the dialog closes. */
    public void execute() {
        // Dismisses only while showing, so a second call, or a call before show(), does nothing.
        if (dialog.isShowing()) dialog.dismiss();
    }
}
