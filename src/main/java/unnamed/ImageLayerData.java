package unnamed;

/** An image layer of the v2 editor: its file path (key) and stacking order. */
public final class ImageLayerData {
    public String key;
    /**
     * -1 until an order is assigned.
     */
    public int order = -1;
}
