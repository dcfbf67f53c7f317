package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/** A ViewDragHelper as the drawer and side-sheet copies use it. */
public class DragHelper {
    public final ViewDragHelper helper;
    /** The view being dragged or settled, or null. */
    public View capturedView;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** One settling step; true while the captured view is still moving. */
    public boolean continueSettling() {
        // True defers the idle-state callback to a posted runnable, so this can be called from
        // computeScroll during a draw pass.
        return helper.continueSettling(true);
    }

    public void captureView(int pointerId, View view) {
        // Recorded first, so the field is already set when the capture callbacks run.
        capturedView = view;
        helper.captureChildView(view, pointerId);
    }

    /** Settles the captured view at (left, top); false when it is there already. */
    public boolean settleCapturedViewAt(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }
}
