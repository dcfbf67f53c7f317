package unnamed;

import android.view.Gravity;
import android.view.View;

/** Pads one side of a view (Gravity.LEFT, TOP, RIGHT or BOTTOM) by an inset. */
public final class InsetPadding {
    public static void apply(View view, int gravity, int inset) {
        // Any other gravity, such as START or END, leaves all four paddings as they are.
        view.setPadding(gravity == Gravity.LEFT ? inset : view.getPaddingLeft(), gravity == Gravity.TOP ? inset : view.getPaddingTop(),
                gravity == Gravity.RIGHT ? inset : view.getPaddingRight(), gravity == Gravity.BOTTOM ? inset : view.getPaddingBottom());
    }
}
