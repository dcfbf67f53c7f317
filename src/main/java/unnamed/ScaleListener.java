/*
 * Multiplies the trim screen's zoom by each pinch step, then has the activity reapply the video
 * transform.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.cytenia.peru.ui.AnimatedTrimActivity;

/** Kind 0: a pinch on the trim preview zooms the video. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final AnimatedTrimActivity activity;
    private final int kind;

    public ScaleListener(AnimatedTrimActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (kind != 0) return false;
        // Steps compound. From 1.0, steps of 1.1 then 1.2 give 1.32; no bound is applied here.
        activity.scale *= detector.getScaleFactor();
        activity.scaleChanged = true;
        activity.applyVideoTransform(false);
        return true;
    }
}
