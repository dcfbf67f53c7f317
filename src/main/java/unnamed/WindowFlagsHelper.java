package unnamed;

import android.view.Window;

/** Window flags of API 29 and later: no contrast scrim over coloured system bars. */
public final class WindowFlagsHelper {

    private WindowFlagsHelper() {
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
