package unnamed;

/** A text layer of the v2 editor: its text (key), stacking order and fill colour. */
public final class TextLayerData {
    public String key;
    public int order = -1;
    public int color = 0xFFFFFFFF;
}
