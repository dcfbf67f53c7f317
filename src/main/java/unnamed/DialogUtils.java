package unnamed;

import android.content.Context;

public final class DialogUtils {
    private DialogUtils() {
    }

    /** Shows a waiting dialog with the message, which the back button does not close. */
    public static AppDialog showLoadingDialog(Context context, String message) {
        AppDialog dialog = new AppDialog(context);
        dialog.setMessage(message);
        // Set before show, so a back press cannot close the dialog while the wait runs.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
