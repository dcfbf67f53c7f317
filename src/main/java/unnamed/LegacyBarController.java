package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** System bar icons before API 26: dark status bar icons from API 23; the navigation bar stays as it is. */
public class LegacyBarController extends FontLoadCallback {

    public LegacyBarController(Window window) {
        super(window);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; on older versions the request
        // is dropped.
        if (Build.VERSION.SDK_INT >= 23) setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    /**
     * Light navigation bar icons need API 26, so below it this does nothing.
     */
    @Override
    public void setLightNavigationBars(boolean light) {
    }
}
