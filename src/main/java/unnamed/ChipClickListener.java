/*
 * Handles a tap on one of the text screen's outline colour chips. The chip's colour becomes the
 * text's stroke and is stored as a hex string, and then the chip row is redrawn so that the tapped
 * chip is marked.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.cytenia.peru.ui.AnimatedTextActivity;

/** Kind 1: an outline colour chip of the text screen: the outline takes its colour (kept as 0xRRGGBB). */
public final class ChipClickListener implements View.OnClickListener {
    private final AnimatedTextActivity activity;
    private final int color;
    private final LinearLayout row;
    private final int kind;

    public ChipClickListener(AnimatedTextActivity activity, int color, LinearLayout row, int kind) {
        this.activity = activity;
        this.color = color;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A listener of any other kind ignores the tap.
        if (kind != 1) return;
        // Masking drops the alpha byte: 0xFF3366CC is stored as "0x3366CC", and %06X pads with
        // zeros, so 0xFF0000FF is stored as "0x0000FF".
        activity.outlineColorHex = String.format("0x%06X", 0xFFFFFF & color);
        activity.overlayTextView.setStrokeColor(color);
        ColorClickListener2.markSelected(activity, row, view);
    }
}
