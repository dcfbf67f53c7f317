package unnamed;

import androidx.customview.widget.ViewDragHelper;

/** A ViewDragHelper as the drawer and side-sheet copies use it. */
public class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** One settling step; true while the captured view is still moving. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
