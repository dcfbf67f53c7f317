/*
 * Copies the four margins from a MarginLayoutParams into final int fields when it is constructed.
 * Later changes to the params do not affect the snapshot.
 */
package unnamed;

import android.view.ViewGroup;

public final class MarginsSnapshot {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public MarginsSnapshot(ViewGroup.MarginLayoutParams marginLayoutParams) {
        this.left = marginLayoutParams.leftMargin;
        this.top = marginLayoutParams.topMargin;
        this.right = marginLayoutParams.rightMargin;
        this.bottom = marginLayoutParams.bottomMargin;
    }
}
