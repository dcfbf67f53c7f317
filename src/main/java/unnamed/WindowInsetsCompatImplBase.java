/*
 * Wraps a compat insets object together with the platform insets it was built from, and answers
 * the gesture and tappable-element queries with empty insets.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Window insets over the platform's, before API 29: no gesture or tappable insets. */
public class WindowInsetsCompatImplBase {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public WindowInsetsCompatImplBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public Insets getMandatorySystemGestureInsets() {
        return Insets.NONE;
    }

    public Insets getSystemGestureInsets() {
        return Insets.NONE;
    }

    public Insets getTappableElementInsets() {
        return Insets.NONE;
    }

    /**
     * Ignores all four amounts and hands back the same wrapper it holds, so the caller gets an
     * unchanged object.
     */
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return host;
    }

    public void setInsets(Insets insets) {
    }
}
