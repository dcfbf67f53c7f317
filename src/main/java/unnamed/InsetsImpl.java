/*
 * Wraps a WindowInsetsCompat and turns the insets for a type mask into a plain InsetValues of
 * left, top, right and bottom pixels.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** Window insets by type mask (WindowInsetsCompat.Type bits). */
public class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        androidx.core.graphics.Insets values = insets.getInsets(typeMask);
        return new InsetValues(values.left, values.top, values.right, values.bottom);
    }
}
