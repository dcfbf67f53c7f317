package unnamed;

import android.view.Window;

/** A window laid out behind its system bars, by the means of API 30 and 35. */
public final class WindowInsetsHelper {
    /**
     * Window.setDecorFitsSystemWindows exists only from API 30; the caller checks the level.
     */
    public static void applyFullscreenApi30(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void applyFullscreenApi35(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
