package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Kind 0: while a finger is on the preview box, the scroll view around it does not scroll. */
public final class PreviewTouchListener implements View.OnTouchListener {
    private final int kind;

    public PreviewTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 0) return false;
        int action = event.getActionMasked();
        // The parent may intercept again only once the finger lifts or the gesture is cancelled.
        view.getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        // Returning true consumes the event, so the view's own onTouchEvent never sees it.
        return true;
    }
}
