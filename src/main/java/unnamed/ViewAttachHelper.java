package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewAttachHelper {

    private ViewAttachHelper() {
    }

    public static void requestInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
