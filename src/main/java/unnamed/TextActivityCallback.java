package unnamed;

import com.cytenia.peru.ui.AnimatedTextActivity;

/** Kind 1: passes the generator's progress to the text screen's dialog on its UI thread. */
public final class TextActivityCallback implements Callback {
    private final AnimatedTextActivity activity;
    private final int kind;

    public TextActivityCallback(AnimatedTextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onEvent(int code, String text, String detail) {
        // Events may arrive off the UI thread, so the dialog update is posted to it. Other kinds
        // drop events.
        if (kind == 1) activity.runOnUiThread(() -> activity.updateProgress(code, text, detail));
    }
}
