package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Window set-up through androidx WindowCompat. */
public final class WindowCompatHelper {

    private WindowCompatHelper() {
    }

    /** The content draws behind the system bars (the decor no longer fits them). */
    public static void enableEdgeToEdge(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
