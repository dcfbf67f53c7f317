/*
 * Keeps the parent from intercepting the filmstrip's gesture until it ends, and on a touch-down
 * over a playing preview runs the trim screen's kind-4 click action. Returning false leaves every
 * event to the filmstrip's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cytenia.peru.ui.AnimatedTrimActivity;

/** Kind 0: a touch on the trim screen's filmstrip pauses the preview and keeps the scroll view still. */
public final class FilmstripTouchListener implements View.OnTouchListener {
    private final int kind;
    private final AnimatedTrimActivity activity;

    public FilmstripTouchListener(int kind, AnimatedTrimActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every other kind ignores the touch and consumes nothing.
        if (kind != 0) return false;
        int action = event.getActionMasked();
        // Intercepting stays disallowed for every action except up and cancel, so the last event
        // hands the gesture back to the parent.
        view.getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        // Only touch-down acts, and only while the player exists and is playing.
        if (action == MotionEvent.ACTION_DOWN && activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            new ActionClickListener(activity, 4).onClick(view);
        }
        return false;
    }
}
