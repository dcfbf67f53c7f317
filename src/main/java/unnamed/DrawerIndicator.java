package unnamed;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/** The hamburger icon that turns into an arrow as the drawer opens. */
public final class DrawerIndicator extends DrawerArrowDrawable {

    public DrawerIndicator(Context context) {
        // The context's theme supplies the arrow's colour and size.
        super(context);
    }
}
