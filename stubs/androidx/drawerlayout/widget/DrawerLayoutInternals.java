package androidx.drawerlayout.widget;

import android.view.View;

/**
 * Not a stand-in: a bridge into the served DrawerLayout (drawerlayout 1.1.1), in its package, for
 * the members it keeps package-private and that the library copy unnamed.DrawerDragCallback calls.
 */
public final class DrawerLayoutInternals {
    /** The theme attributes a drawer layout reads (its status bar colour). */
    public static final int[] THEME_ATTRS = {android.R.attr.colorPrimaryDark};

    public static void updateDrawerState(DrawerLayout layout, int state, View drawer) {
        layout.updateDrawerState(state, drawer);
    }

    public static void setDrawerViewOffset(DrawerLayout layout, View drawer, float offset) {
        layout.setDrawerViewOffset(drawer, offset);
    }

    /** How much of the drawer is on screen, 0 to 1. */
    public static float getDrawerViewOffset(View drawer) {
        return ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).onScreen;
    }

    public static void setPeeking(View drawer, boolean peeking) {
        ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).isPeeking = peeking;
    }
}
