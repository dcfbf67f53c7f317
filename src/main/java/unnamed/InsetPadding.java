package unnamed;

import android.view.View;

/** Pads one side of a view (gravity 3 left, 48 top, 5 right, 80 bottom) by an inset. */
public final class InsetPadding {
    public static void apply(View view, int gravity, int inset) {
        view.setPadding(gravity == 3 ? inset : view.getPaddingLeft(), gravity == 48 ? inset : view.getPaddingTop(),
                gravity == 5 ? inset : view.getPaddingRight(), gravity == 80 ? inset : view.getPaddingBottom());
    }
}
