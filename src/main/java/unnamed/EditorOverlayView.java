package unnamed;

import android.content.Context;

/** A layer view that can show its own controls (the emoji's delete handle) while selected. */
public class EditorOverlayView extends OverlayTextView {
    public boolean controlsVisible;
    public boolean transformHandlesEnabled;

    public EditorOverlayView(Context context) {
        super(context);
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        // Redraws so the handle appears or disappears at once.
        invalidate();
    }

    public void setExternalTransformHandlesEnabled(boolean enabled) {
        // Only stored; no redraw, unlike setControlsVisible.
        transformHandlesEnabled = enabled;
    }
}
