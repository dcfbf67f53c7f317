/*
 * Switches the window to edge-to-edge drawing with transparent status and navigation bars and no
 * contrast scrims. It then chooses a bar controller by SDK level to set whether each bar's icons
 * use the light appearance.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeBarStyler extends BaseBarStyler {
    @Override
    public void applyWindowStyle(ThemeSpec statusBarStyle, ThemeSpec navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        WindowCompatHelper.enableEdgeToEdge(window);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowFlagsHelper.disableStatusBarContrast(window);
        WindowFlagsHelper.disableNavigationBarContrast(window);
        int sdk = Build.VERSION.SDK_INT;
        FontLoadCallback controller;
        // Thresholds are checked from newest down, so a device on SDK 33 falls to the SDK 30
        // controller and anything below 26 uses the legacy one.
        if (sdk >= 35) {
            controller = new ApiThirtyFiveBarController(window);
        } else if (sdk >= 30) {
            controller = new ApiThirtyBarController(window);
        } else if (sdk >= 26) {
            controller = new ApiTwentySixBarController(window);
        } else {
            controller = new LegacyBarController(window);
        }
        // A light appearance is requested exactly when the caller did not ask for a dark bar.
        controller.setLightStatusBars(!darkStatusBar);
        controller.setLightNavigationBars(!darkNavigationBar);
    }
}
