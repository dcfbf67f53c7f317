/*
 * Shows a loading dialog with the message through DialogUtils and returns it.
 */
package unnamed;

import android.content.Context;

public class ScopeUtils {
    protected ScopeUtils() {
    }

    public static AppDialog showProgressDialog(Context context, String message) {
        return DialogUtils.showLoadingDialog(context, message);
    }
}
