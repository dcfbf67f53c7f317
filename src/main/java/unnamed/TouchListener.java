/*
 * Records the finger's offset from the view's corner on down and reapplies it on each move, so the
 * view follows the finger without jumping.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Drags a view inside its parent (the text on the text screen's preview) with one finger. */
public final class TouchListener implements View.OnTouchListener {
    public boolean dragging;
    private float offsetX;
    private float offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View parent = (View) view.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-relative coordinates.
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                parent.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // Clamped to 0..parent width minus view width; e.g. parent 300, view 100, raw x
                // 350 and offset -20 give 330, clamped to 200.
                view.setX(Math.max(0, Math.min(parent.getWidth() - view.getWidth(), event.getRawX() + offsetX)));
                view.setY(Math.max(0, Math.min(parent.getHeight() - view.getHeight(), event.getRawY() + offsetY)));
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }
}
