package unnamed;

import android.view.View;
import android.view.Window;

/** Light or dark icons on a window's system bars; one subclass per API range picks the means. Also
 * told how an emoji font load ended. */
public abstract class FontLoadCallback {

    protected final Window window;

    protected FontLoadCallback(Window window) {
        this.window = window;
    }

    /** Light bars take dark icons. */
    public abstract void setLightStatusBars(boolean light);

    /**
     * Same rule as for status bars: light bars take dark icons.
     */
    public abstract void setLightNavigationBars(boolean light);

    /** Sets or clears one of the decor view's system UI visibility flags (before API 30). */
    protected final void setSystemUiFlag(int flag, boolean on) {
        // The decor view carries the flags for the whole window.
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the one bit changes: flags 0x10 with flag 0x2000 turned on give 0x2010.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    /** The emoji metadata has loaded (an emoji font load's callback); nothing by default. */
    public void onLoaded(EmojiMetadataRepo repo) {
    }

    /** The emoji font could not be loaded; nothing by default. */
    public void onFailed(Throwable error) {
    }
}
