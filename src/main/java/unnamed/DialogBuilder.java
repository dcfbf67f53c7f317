package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog builder. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
