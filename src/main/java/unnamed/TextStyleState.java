package unnamed;

import android.text.Layout;

/**
 * What the generator needs besides the clip: the framing from the trim screen (its scale, pan,
 * preview box and video size) and, when the text screen has text, that text as its preview shows
 * it (font file, size, colours, outline, alignment, and where it stands in the square preview).
 */
public final class TextStyleState {
    /**
     * Framing from the trim screen: its scale, pan, preview box and video size.
     */
    public float textScale;
    public float textX;
    public float textY;
    public int boxWidth;
    public int boxHeight;
    public int videoWidth;
    public int videoHeight;

    /**
     * The fields from here on describe the text as the square preview shows it, including its
     * place and width there.
     */
    public String text;
    public String fontPath;
    public float fontSize;
    public int textColor;
    public boolean outline;
    public String outlineColorHex;
    public float strokeWidth;
    public Layout.Alignment alignment;
    public float overlayLeft;
    public float overlayTop;
    public int overlayWidth;
    public int previewSize;
}
