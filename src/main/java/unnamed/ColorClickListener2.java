package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.StrokeTextView;

/** A fill colour chip of the text screen: the text takes its colour and the chip is marked. */
public final class ColorClickListener2 implements View.OnClickListener {
    private final StrokeTextView text;
    private final int color;
    private final LinearLayout row;
    private final AnimatedTextActivity activity;

    public ColorClickListener2(StrokeTextView text, int color, LinearLayout row, AnimatedTextActivity activity) {
        this.text = text;
        this.color = color;
        this.row = row;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the text colour changes here; the outline keeps its colour.
        text.setTextColor(color);
        markSelected(activity, row, view);
    }

    /** The chosen chip gets a thick black ring, the others a thin grey one. */
    static void markSelected(AnimatedTextActivity activity, LinearLayout row, View chosen) {
        // Every chip in the row is restyled, so the previous choice loses its thick ring.
        for (int i = 0; i < row.getChildCount(); i++) {
            View chip = row.getChildAt(i);
            Drawable background = chip.getBackground();
            // Chips without a GradientDrawable background are left unmarked. Widths are dp turned
            // into pixels, 2 for the chosen chip and 1 for the rest.
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setStroke(AnimatedTextActivity.dpToPx(activity, chip == chosen ? 2 : 1),
                        chip == chosen ? 0xFF000000 : 0x66000000);
            }
        }
    }
}
