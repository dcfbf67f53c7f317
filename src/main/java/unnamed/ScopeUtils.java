package unnamed;

import android.content.Context;

public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static AppDialog showProgressDialog(Context context, String message) {
        return DialogUtils.showLoadingDialog(context, message);
    }
}
