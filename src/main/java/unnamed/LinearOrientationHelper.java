/*
 * Adapts androidx's OrientationHelper to this package's OrientationHelper base. Measurement and
 * offset calls are handed to a helper built for the given layout manager and axis, so answers
 * follow that manager's current padding and children.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A horizontal (0) or vertical (1) orientation helper over RecyclerView's own. */
public final class LinearOrientationHelper extends OrientationHelper {
    /**
     * Built once in the constructor for one axis; the axis cannot change afterwards.
     */
    private final androidx.recyclerview.widget.OrientationHelper helper;

    public LinearOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        // createOrientationHelper accepts only RecyclerView.HORIZONTAL (0) or VERTICAL (1) and
        // throws IllegalArgumentException for any other value.
        this.helper = androidx.recyclerview.widget.OrientationHelper.createOrientationHelper(layoutManager, orientation);
    }

    @Override public int getDecoratedStart(View view) { return helper.getDecoratedStart(view); }
    @Override public int getDecoratedEnd(View view) { return helper.getDecoratedEnd(view); }
    @Override public int getDecoratedMeasurement(View view) { return helper.getDecoratedMeasurement(view); }
    @Override public int getDecoratedMeasurementInOther(View view) { return helper.getDecoratedMeasurementInOther(view); }
    @Override public int getStartAfterPadding() { return helper.getStartAfterPadding(); }
    @Override public int getEndAfterPadding() { return helper.getEndAfterPadding(); }
    @Override public int getTotalSpace() { return helper.getTotalSpace(); }
    @Override public int getEndPadding() { return helper.getEndPadding(); }
    /**
     * getStartAfterPadding is the padding on the start edge of the chosen axis, e.g. paddingLeft
     * 16 on a horizontal helper gives 16.
     */
    @Override public int getStartPadding() { return helper.getStartAfterPadding(); }
    @Override public int getModeInOther() { return helper.getModeInOther(); }
    @Override public int getTotalSpaceInOther() { return helper.getTotalSpace(); }
    @Override public int getDecoratedStartInOther(View view) { return 0; }
    @Override public int getDecoratedEndInOther(View view) { return helper.getDecoratedMeasurementInOther(view); }
    /**
     * Moves every attached child by amount pixels along the helper's axis, e.g. -20 shifts them 20
     * toward the start.
     */
    @Override public void offsetChildren(int amount) { helper.offsetChildren(amount); }
}
