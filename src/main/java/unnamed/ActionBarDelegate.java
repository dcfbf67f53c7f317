/*
 * Lets the drawer toggle put its indicator on the toolbar, reporting navigation as always visible.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/** Where the drawer toggle draws its indicator: the screen's toolbar. */
public final class ActionBarDelegate {

    private final Toolbar toolbar;

    public ActionBarDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isNavigationVisible() {
        return true;
    }

    public void setUpIndicator(Drawable indicator, int contentDescriptionRes) {
        toolbar.setNavigationIcon(indicator);
        // A zero resource id keeps the toolbar's current content description.
        if (contentDescriptionRes != 0) toolbar.setNavigationContentDescription(contentDescriptionRes);
    }
}
