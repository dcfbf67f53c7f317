package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Kind 0: touches on the video go to the pinch detector, and to the drag and tap one when no pinch runs. */
public final class TextureTouchListener implements View.OnTouchListener {
    private final int kind;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TextureTouchListener(int kind, ScaleGestureDetector scaleDetector, GestureDetector gestureDetector) {
        this.kind = kind;
        this.scaleDetector = scaleDetector;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Other kinds leave the event to the view.
        if (kind != 0) return false;
        // Keeps the parents from taking the gesture while fingers are on the video.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        scaleDetector.onTouchEvent(event);
        // The drag and tap detector only sees events outside a pinch, so a pinch does not also
        // move the video.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }
}
