package unnamed;

import android.view.View;
import android.view.Window;

/** System bar icons on API 26 to 29: the navigation bar takes dark icons too. */
public class ApiTwentySixBarController extends LegacyBarController {

    public ApiTwentySixBarController(Window window) {
        super(window);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so this controller must not
        // run below it.
        setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
