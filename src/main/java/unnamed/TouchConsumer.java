package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Kind 1: takes every touch, so nothing under the view (the layer editor's loading overlay) gets it. */
public final class TouchConsumer implements View.OnTouchListener {

    public TouchConsumer(int kind) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Consuming even ACTION_DOWN keeps the whole gesture from the views underneath. Nothing is
        // clicked, hence the lint suppression.
        return true;
    }
}
