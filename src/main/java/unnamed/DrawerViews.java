package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/** Drawer look-ups that DrawerLayout keeps package-private: the drawer child on a
 * side, whether a child is a drawer and on which side, and a side's name for messages. */
public final class DrawerViews {
    /** The child whose layout gravity, resolved for the layout direction, is on gravity's side; or null. */
    public static View findDrawerWithGravity(DrawerLayout drawer, int gravity) {
        int direction = ViewCompat.getLayoutDirection(drawer);
        // START and END are resolved to left or right first, so right-to-left layouts match the
        // right child.
        int side = GravityCompat.getAbsoluteGravity(gravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View child = drawer.getChildAt(i);
            // The first match wins; a second child on the same side is never returned.
            if ((absoluteGravity(child, direction) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    /** Whether the child's layout gravity, resolved for the layout direction, is on gravity's side. */
    public static boolean checkDrawerViewAbsoluteGravity(DrawerLayout drawer, int gravity, View child) {
        // Every bit of gravity must be set in the child's gravity, not just one of them.
        return (absoluteGravity(child, ViewCompat.getLayoutDirection(drawer)) & gravity) == gravity;
    }

    /** Whether the child is a drawer: its layout gravity puts it on the left or right side. */
    public static boolean isDrawerView(View child) {
        return (absoluteGravity(child, ViewCompat.getLayoutDirection(child)) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    /** The child's layout gravity, resolved for the layout direction. */
    private static int absoluteGravity(View child, int direction) {
        // Children must carry DrawerLayout.LayoutParams, or the cast throws ClassCastException.
        return GravityCompat.getAbsoluteGravity(((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity, direction);
    }

    /** "LEFT", "RIGHT", or the gravity in hex. */
    public static String gravityToString(int gravity) {
        // LEFT is tested first, so 0x07 (FILL_HORIZONTAL, holding both sides' bits) gives "LEFT";
        // Gravity.TOP (0x30) gives "30".
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
