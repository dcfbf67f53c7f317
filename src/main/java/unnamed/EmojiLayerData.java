package unnamed;

/** An emoji layer of the v2 editor: its emoji (key) and stacking order. */
public final class EmojiLayerData {
    public String key;
    /**
     * -1 until an order is assigned.
     */
    public int order = -1;
}
