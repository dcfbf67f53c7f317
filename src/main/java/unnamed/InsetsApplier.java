package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a view by the system bars on top of its captured padding; kind 0 takes the top inset,
 * kind 6 the left, top and right ones (a scroll container below takes the bottom one). */
public final class InsetsApplier implements OnApplyWindowInsetsListener {

    private final InsetsCompat padding;
    private final int kind;

    public InsetsApplier(InsetsCompat padding, int kind) {
        this.padding = padding;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The bars are added to the captured padding, not the current one, so repeated inset
        // passes never pile up. Other kinds leave the padding alone.
        if (kind == 0) {
            view.setPadding(padding.left, padding.top + bars.top, padding.right, padding.bottom);
        } else if (kind == 6) {
            // Bottom keeps the captured padding and takes no bar inset.
            view.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom);
        }
        // The insets go on unconsumed, so children still see them.
        return insets;
    }
}
