/*
 * Holds an editor's context together with its container, panel, layout params and panel height,
 * which callers set directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Sizes an editor's bottom panel inside its container; sizes in dp. */
public class EditorHelper {
    public final Context context;
    public View container;
    public View panel;
    public FrameLayout.LayoutParams panelParams;
    public float panelHeightDp;

    public EditorHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Rounds dp times the screen density to whole pixels. For example, 10.3 dp at density 2.0
     * gives 20.6, which rounds to 21.
     */
    public int dp(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
