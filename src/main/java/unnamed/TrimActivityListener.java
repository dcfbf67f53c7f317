/*
 * Sends each callback event to the trim activity's UI thread by wrapping code, text and detail in
 * a UiRunnable of kind 1.
 */
package unnamed;

import com.cytenia.peru.ui.AnimatedTrimActivity;

public final class TrimActivityListener implements Callback {
    public final AnimatedTrimActivity activity;

    public TrimActivityListener(AnimatedTrimActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.Callback
    public void onEvent(int code, String text, String detail) {
        // runOnUiThread runs the task at once if the caller is already on the UI thread; otherwise
        // it is queued there.
        activity.runOnUiThread(new UiRunnable(activity, text, detail, code, 1));
    }
}
