package unnamed;

import android.view.View;

/** A layer view with its saved order and its place in the list, for restoring the stacking. */
public final class OrderedView {
    public final View view;
    public final int order;
    public final int sequence;

    public OrderedView(View view, int order, int sequence) {
        // All three are fixed when the view is recorded.
        this.view = view;
        this.order = order;
        this.sequence = sequence;
    }
}
