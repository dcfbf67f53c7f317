package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cytenia.peru.ui.AnimatedTrimActivity;

/** Trim preview gestures: a drag moves the video in the square, a tap plays or pauses it. */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final AnimatedTrimActivity activity;

    public GestureListener(AnimatedTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        // distanceX and distanceY are old minus new position, so subtracting them moves the video
        // with the finger.
        activity.translateX -= distanceX;
        activity.translateY -= distanceY;
        activity.applyVideoTransform(false);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Reuses the play or pause action of ActionClickListener kind 4; its view argument is
        // null.
        new ActionClickListener(activity, 4).onClick(null);
        return true;
    }
}
