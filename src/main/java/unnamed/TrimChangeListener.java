package unnamed;

import com.google.android.material.slider.RangeSlider;
import com.cytenia.peru.ui.AnimatedTrimActivity;

import java.util.List;

/**
 * Keeps the trim window at most 3 s: when a change makes it longer, the thumb that did not move
 * follows the one that did. A valid window becomes the trim range; after a drag the preview seeks
 * to its start once the thumbs rest.
 */
public final class TrimChangeListener implements RangeSlider.OnChangeListener {
    private static final float MAX_WINDOW_MS = 3_000f;

    private final AnimatedTrimActivity activity;
    private final float[] lastStart;
    private final float[] lastEnd;
    private final Runnable[] commit;

    public TrimChangeListener(AnimatedTrimActivity activity, float[] lastStart, float[] lastEnd, Runnable[] commit) {
        this.activity = activity;
        this.lastStart = lastStart;
        this.lastEnd = lastEnd;
        this.commit = commit;
    }

    @Override
    public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        List<Float> values = slider.getValues();
        // A slider with a single thumb has no window to trim.
        if (values.size() < 2) return;
        float start = values.get(0);
        float end = values.get(1);
        // Over 3000 ms: if start moved, end follows it (capped at the slider's end), then start is
        // pulled up to end minus 3000. For example, start 1000 with end dragged to 4500 gives
        // 1500..4500.
        if (end - start > MAX_WINDOW_MS) {
            if (start != lastStart[0]) {
                end = Math.min(slider.getValueTo(), start + MAX_WINDOW_MS);
            }
            start = Math.max(start, end - MAX_WINDOW_MS);
            // setValues calls this listener again with a window that fits. Returning here keeps
            // the too-long window from becoming the trim range.
            slider.setValues(start, end);
            return;
        }
        // These arrays are shared with the listener's creator, so the last accepted values outlive
        // each call.
        lastStart[0] = start;
        lastEnd[0] = end;
        activity.setTrimRange((long) start, (long) end);
        if (fromUser) {
            // The pending seek is cancelled and a new one posted 150 ms out, so a drag seeks only
            // once it rests.
            activity.mainHandler.removeCallbacks(commit[0]);
            commit[0] = () -> activity.seekPreview(activity.startMs);
            activity.mainHandler.postDelayed(commit[0], 150L);
        }
    }
}
