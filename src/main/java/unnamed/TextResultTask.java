/*
 * Captures a generated sticker result together with four of the text screen's buttons, so they can
 * all be passed on later in one call under the "convert" label.
 */
package unnamed;

import android.view.View;

import com.cytenia.peru.ui.AnimatedTextActivity;

/** Kind 1: on the UI thread, hands the generator's result to the text screen. */
public final class TextResultTask implements Runnable {
    private final AnimatedTextActivity activity;
    private final StickerResult result;
    private final View convertButton;
    private final View skipButton;
    private final View cancelButton;
    private final View backButton;
    private final int kind;

    public TextResultTask(AnimatedTextActivity activity, StickerResult result, View convertButton, View skipButton,
                          View cancelButton, View backButton, int kind) {
        this.activity = activity;
        this.result = result;
        this.convertButton = convertButton;
        this.skipButton = skipButton;
        this.cancelButton = cancelButton;
        this.backButton = backButton;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 makes run do nothing; the buttons are passed on in the order
        // convert, skip, cancel, back, as captured.
        if (kind == 1) activity.onStickerGenerated("convert", result, convertButton, skipButton, cancelButton, backButton);
    }
}
