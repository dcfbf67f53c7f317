package unnamed;

/** A source of bitmaps, read through its loader. */
public final class BitmapSource {
    public final BitmapLoader loader;

    /**
     * All reads go through this loader, which is fixed at construction.
     */
    public BitmapSource(BitmapLoader loader) {
        this.loader = loader;
    }
}
