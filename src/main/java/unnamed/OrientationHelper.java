/*
 * Abstract base that declares per-view measurements on the main and the other axis, padding and
 * space queries, and a child offset, all left to subclasses. The RecyclerView constructor stores
 * the layout manager with a Rect scratch object and sets mode to Integer.MIN_VALUE, while the
 * LayoutSource constructor uses a ChildRect and mode 0. createOrientationHelper maps 0 to a
 * horizontal LinearOrientationHelper and 1 to a vertical one; any other value goes to
 * ContractChecks.fail, and null is returned if that call returns.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {

    private static final int INVALID_SIZE = Integer.MIN_VALUE;

    public int mode;
    public final Object tempRect;
    public final Object layoutManager;

    public OrientationHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        mode = INVALID_SIZE;
        tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

    public OrientationHelper(LayoutSource layoutManager) {
        mode = 0;
        tempRect = new ChildRect();
        this.layoutManager = layoutManager;
    }

    public static OrientationHelper createOrientationHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager,
            int orientation) {
        switch (orientation) {
            default:
                ContractChecks.fail("invalid orientation");
                return null;
            case 0 /* HORIZONTAL */:
                return new LinearOrientationHelper(layoutManager, 0 /* HORIZONTAL */);
            case 1 /* VERTICAL */:
                return new LinearOrientationHelper(layoutManager, 1 /* VERTICAL */);
        }
    }

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getEndPadding();

    public abstract int getStartPadding();

    public abstract int getModeInOther();

    public abstract int getTotalSpaceInOther();

    public abstract int getDecoratedStartInOther(View view);

    public abstract int getDecoratedEndInOther(View view);

    public abstract void offsetChildren(int amount);
}
