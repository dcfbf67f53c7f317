package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.UploadAnimatedActivity;

/** Kind 18: a video import failed: its progress dialog closes and an error dialog says so. */
public final class UiTask implements Runnable {
    private final int kind;
    private final UploadAnimatedActivity activity;
    private final ProgressDialogHelper dialog;
    private final Exception error;

    public UiTask(int kind, UploadAnimatedActivity activity, ProgressDialogHelper dialog, Exception error) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.error = error;
    }

    @Override
    public void run() {
        if (kind != 18) return;
        new DialogTask(dialog, -1).run();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.import_failed_title)
                .setMessage(activity.getString(R.string.import_failed_message, String.valueOf(error.getMessage())))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
