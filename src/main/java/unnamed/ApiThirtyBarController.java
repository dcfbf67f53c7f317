/*
 * Sets light or dark system bar icons through the window's WindowInsetsController, which is only
 * available from API 30.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** System bar icons from API 30: the window's WindowInsetsController appearance flags. */
public class ApiThirtyBarController extends FontLoadCallback {

    public ApiThirtyBarController(Window window) {
        super(window);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The flag is both the value and the mask, so only that appearance bit changes: true sets
        // it, false clears it, and other appearance bits keep their state.
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
