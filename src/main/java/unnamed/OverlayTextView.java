package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.cytenia.peru.ui.StrokeTextView;

/**
 * A text layer over the v2 editor's video: bold centred text with a dark shadow, which a tap
 * selects; a fill colour and an optional border (width in dp). The text dialog's preview is one
 * too, with its transform off.
 */
public class OverlayTextView extends StrokeTextView {
    public boolean transformEnabled = true;
    /**
     * Both flags are only stored here. The code that reads them decides what each one blocks.
     */
    public boolean externalTransformHandlesEnabled = true;

    public OverlayTextView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setTextSize(32f);
        setShadowLayer(4f, 0f, 0f, Color.BLACK);
        setTypeface(getTypeface(), android.graphics.Typeface.BOLD);
    }

    /**
     * kind is ignored, so this builds the same view as the one-argument constructor.
     */
    public OverlayTextView(Context context, int kind) {
        this(context);
    }

    public void setTransformEnabled(boolean enabled) {
        transformEnabled = enabled;
    }

    public void setExternalTransformHandlesEnabled(boolean enabled) {
        externalTransformHandlesEnabled = enabled;
    }

    public void setFillColor(int color) {
        setTextColor(color);
    }

    /**
     * The width is in dp, so 2 on a density of 3 gives a 6 px outline. A width of 0.01 or less
     * turns the outline off, yet that width is still stored.
     */
    public void setStrokeWidth(float width) {
        setStrokeEnabled(width > 0.01f);
        setStrokeWidthPx(width * getResources().getDisplayMetrics().density);
    }
}
