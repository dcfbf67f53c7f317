/*
 * Adds the nav view's height plus the system bars' bottom inset to a list's bottom padding and,
 * when present, to a bottom bar's bottom margin, writing the added amount and the final margin
 * back into slots. The nav view must already have a height, or nothing is added for it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pads a list so its last items clear the bottom bar and the system navigation bar:
 * slots[0] is the system bars' bottom inset (written by the insets listener).
 */
public final class BottomInsetsRunnable implements Runnable {

    private final View nav;
    private final int[] slots;
    private final int listBottom;
    private final int listLeft;
    private final int listRight;
    private final RecyclerView list;
    private final int listTop;
    private final View bottomBar;
    private final int bottomBarMargin;

    public BottomInsetsRunnable(View nav, int[] slots, int listBottom, int listLeft, int listRight, RecyclerView list,
                                int listTop, View bottomBar, int bottomBarMargin) {
        this.nav = nav;
        this.slots = slots;
        this.listBottom = listBottom;
        this.listLeft = listLeft;
        this.listRight = listRight;
        this.list = list;
        this.listTop = listTop;
        this.bottomBar = bottomBar;
        this.bottomBarMargin = bottomBarMargin;
    }

    @Override
    public void run() {
        // For example, a nav height of 56 and an inset of 24 give extra 80, so a listBottom of 16
        // becomes padding 96.
        int extra = nav.getHeight() + slots[0];
        slots[1] = extra;
        // Without this, the last rows could not scroll into the padded area above the bars.
        list.setClipToPadding(false);
        // Padding is rebuilt from the base values on each run, so repeated runs do not add up.
        list.setPadding(listLeft, listTop, listRight, listBottom + extra);
        if (bottomBar != null && bottomBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams();
            // Taken from the base margin rather than the current one, so repeated runs do not add
            // up here either.
            params.bottomMargin = bottomBarMargin + extra;
            slots[2] = params.bottomMargin;
            bottomBar.setLayoutParams(params);
        }
    }
}
