package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;

/** A text layer of the v2 editor: its text (key), stacking order, fill colour, size (sp), border
 * (colour, width in dp), gravity and font (style and family). */
public final class TextLayerData {
    public String key;
    public int order = -1;
    /**
     * Both the fill and the border start opaque: white fill, black border.
     */
    public int color = 0xFFFFFFFF;
    public float size = 32f;
    public int strokeColor = 0xFF000000;
    public float strokeWidth;
    public int gravity = Gravity.CENTER;
    public int fontStyle = Typeface.BOLD;
    /**
     * Null until a family is chosen.
     */
    public String fontName;
}
