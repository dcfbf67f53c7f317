/*
 * Adds window insets to a base padding fixed at construction. Each inset pass therefore recomputes
 * the padding from the same base instead of growing the padding it set last time. The owner
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a view by window insets on top of its captured padding. Kind 1: the system bars on every side. */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int kind;

    public PaddingInsetsListener(Object owner, int left, int top, int right, int bottom, int kind) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Any other kind leaves the padding unchanged, but still passes the insets on unconsumed.
        if (kind == 1) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // For example, a base top of 8 and a status bar of 24 give a top padding of 32,
            // however often insets are applied again.
            view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
        }
        return insets;
    }
}
