/*
 * Insets implementation that reads system-gesture, mandatory-gesture and tappable-element insets
 * from the platform WindowInsets. It caches each converted value in a field on first call. inset
 * delegates to the platform's inset and wraps the result, and setInsets ignores its argument.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsCompatImpl29 extends WindowInsetsCompatImplBase {
    /**
     * Each cache starts null and is filled on first access. It is never reset afterward, so it
     * always reflects the platformInsets this object was built with.
     */
    public Insets mandatorySystemGestureInsets;
    public Insets systemGestureInsets;
    public Insets tappableElementInsets;

    public WindowInsetsCompatImpl29(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        // The assignment stores the converted value and returns it in one expression, and later
        // calls return the same stored object.
        return this.mandatorySystemGestureInsets = this.mandatorySystemGestureInsets == null ? Insets.toCompatInsets(this.platformInsets.getMandatorySystemGestureInsets()) : this.mandatorySystemGestureInsets;
    }

    @Override
    public Insets getSystemGestureInsets() {
        return this.systemGestureInsets = this.systemGestureInsets == null ? Insets.toCompatInsets(this.platformInsets.getSystemGestureInsets()) : this.systemGestureInsets;
    }

    @Override
    public Insets getTappableElementInsets() {
        return this.tappableElementInsets = this.tappableElementInsets == null ? Insets.toCompatInsets(this.platformInsets.getTappableElementInsets()) : this.tappableElementInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // null is passed as the view, so the returned compat object has no view attached.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public void setInsets(Insets insets) {
    }
}
