package unnamed;

import com.cytenia.peru.ui.AnimatedTrimActivity;

/**
 * Passes callback events to the activity on its UI thread, so the callback may fire on any thread.
 */
public final class TrimActivityListener implements Callback {
    public final AnimatedTrimActivity activity;

    public TrimActivityListener(AnimatedTrimActivity animatedTrimActivity) {
        this.activity = animatedTrimActivity;
    }

    @Override // unnamed.Callback
    public void onEvent(int code, String text, String detail) {
        AnimatedTrimActivity animatedTrimActivity = this.activity;
        int defaultResult = AnimatedTrimActivity.DEFAULT_RESULT;
        // The trailing 1 picks the UiRunnable branch used for this event.
        animatedTrimActivity.runOnUiThread(new UiRunnable(animatedTrimActivity, text, detail, code, 1));
    }
}
