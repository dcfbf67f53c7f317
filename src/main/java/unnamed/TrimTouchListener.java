package unnamed;

import com.google.android.material.slider.RangeSlider;
import com.cytenia.peru.ui.AnimatedTrimActivity;

/**
 * While a trim thumb is dragged the preview pauses; when it is let go the preview goes to the
 * window's start and plays again if it was playing.
 */
public final class TrimTouchListener implements RangeSlider.OnSliderTouchListener {
    private final AnimatedTrimActivity activity;

    public TrimTouchListener(AnimatedTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(RangeSlider slider) {
        try {
            // isPlaying can throw on a player in a bad state; the catch then records it as not
            // playing.
            activity.wasPlaying = activity.mediaPlayer != null && activity.mediaPlayer.isPlaying();
            if (activity.wasPlaying) activity.mediaPlayer.pause();
        } catch (Exception ignored) {
            activity.wasPlaying = false;
        }
    }

    @Override
    public void onStopTrackingTouch(RangeSlider slider) {
        activity.seekPreview(activity.startMs);
        // resumePending stays set from here, so another release before it is cleared posts no
        // second task.
        if (!activity.resumePending) {
            activity.resumePending = true;
            activity.mainHandler.postDelayed(new TaskRunner(4, activity.backHandler), 200L);
        }
    }
}
