package unnamed;

import android.graphics.Color;
import android.view.Gravity;

/**
 * A text layer: the text wraps in a box boxWidth wide (88..480), aligned by alignment
 * (Gravity.LEFT, CENTER_HORIZONTAL or RIGHT), with an optional outline and shadow.
 */
public final class TextLayer extends Layer {
    public String text = "";
    /**
     * A new layer's text starts white, bold and 56 in size, with a 6 wide black outline.
     */
    public float textSize = 56f;
    public float letterSpacing;
    public int textColor = Color.WHITE;
    public int alignment = Gravity.CENTER_HORIZONTAL;
    public float lineSpacing = 1f;
    public boolean bold = true;
    public boolean italic;
    public float strokeWidth = 6f;
    public int strokeColor = Color.BLACK;
    public float shadowRadius;
    /**
     * Black at alpha 0x66, which is about 40% opaque.
     */
    public int shadowColor = 0x66000000;
    public float shadowDx;
    public float shadowDy;
    public float curvature;
    public String fontName = "sans-serif";
    public float backgroundRadius;
    /**
     * The default of 360 lies inside the 88..480 range.
     */
    public float boxWidth = 360f;

    public TextLayer() {
        super(TYPE_TEXT);
    }
}
