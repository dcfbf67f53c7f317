package unnamed;

/** How a v2 editor text layer looks: its text, fill, size, border, alignment and font. */
public final class StickerTextStyle {
    public String text;
    public int fillColor;
    public float textSize;
    public int strokeColor;
    public float strokeWidth;
    public int gravity;
    public int fontStyle;
    public String fontName;

    /**
     * Field-by-field copy; the strings are shared with the original, which is harmless since
     * String is immutable.
     */
    public StickerTextStyle copy() {
        StickerTextStyle copy = new StickerTextStyle();
        copy.text = text;
        copy.fillColor = fillColor;
        copy.textSize = textSize;
        copy.strokeColor = strokeColor;
        copy.strokeWidth = strokeWidth;
        copy.gravity = gravity;
        copy.fontStyle = fontStyle;
        copy.fontName = fontName;
        return copy;
    }
}
