/*
 * Provides an empty hook for styling a window's status and navigation bars.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Styles a window's system bars. */
public class BaseBarStyler {
    public void applyWindowStyle(ThemeSpec statusBarStyle, ThemeSpec navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
    }
}
