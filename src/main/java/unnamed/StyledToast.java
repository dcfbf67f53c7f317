package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class StyledToast {
    private StyledToast() {
    }

    /** A long toast; the style number changes nothing here. */
    public static Toast make(Context context, int style, String message) {
        // Always LENGTH_LONG; the toast is not shown until the caller calls show().
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }
}
