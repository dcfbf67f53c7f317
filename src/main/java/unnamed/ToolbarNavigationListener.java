/*
 * Holds its target untyped and casts it only on a click, so any kind but 6 ignores the click.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Kind 6: the toolbar's up arrow closes the screen. */
public final class ToolbarNavigationListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public ToolbarNavigationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // For kind 6 the target must be an Activity.
        if (kind == 6) ((Activity) target).finish();
    }
}
