package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** The app's waiting dialog: a spinner with a message. */
public final class AppDialog extends ProgressDialog {
    public AppDialog(Context context) {
        // Adds no behaviour to ProgressDialog.
        super(context);
    }
}
