package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cytenia.peru.ui.AnimatedTextActivity;

/**
 * The text screen's size buttons: kind 0 makes the text 2 sp smaller (down to 12), kind 1 2 sp
 * larger (up to 120); the outline stays 10% of the text size, at least 2 px.
 */
public final class FontSizeClickListener implements View.OnClickListener {
    private final AnimatedTextActivity activity;
    /**
     * A one-element array, so the size is shared with the screen and its other button.
     */
    private final int[] sizeSp;
    private final TextView sizeLabel;
    private final int kind;

    public FontSizeClickListener(AnimatedTextActivity activity, int[] sizeSp, TextView sizeLabel, int kind) {
        this.activity = activity;
        this.sizeSp = sizeSp;
        this.sizeLabel = sizeLabel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Clamped to 12..120: 118 up gives 120, 120 up stays 120, and 13 down gives 12.
        sizeSp[0] = Math.max(12, Math.min(120, sizeSp[0] + (kind == 0 ? -2 : 2)));
        sizeLabel.setText(String.valueOf(sizeSp[0]));
        activity.overlayTextView.setTextSize(sizeSp[0]);
        // getTextSize is in px: 40 sp at density 2 is 80 px, giving an 8 px outline.
        activity.overlayTextView.setStrokeWidthPx(Math.max(2f, activity.overlayTextView.getTextSize() * 0.10f));
    }
}
