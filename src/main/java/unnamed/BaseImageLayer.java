package unnamed;

import android.graphics.Bitmap;

/**
 * An image layer drawn width x height (before quarter turns), optionally mirrored. The primary
 * image is the scene's base photo; the others are added images and catalogue stickers (sourceKey
 * "internal-sticker:..."). filePath is the file the bitmap was read from or saved to, if any.
 */
public final class BaseImageLayer extends Layer {
    public transient Bitmap bitmap;
    public String sourceKey;
    public String filePath;
    public float width;
    public float height;
    public boolean flipHorizontal;
    public int quarterTurns;
    public boolean primary;

    public BaseImageLayer(Bitmap bitmap, boolean primary) {
        super(TYPE_IMAGE);
        this.bitmap = bitmap;
        this.primary = primary;
        // A null bitmap leaves width and height at 0. The transient bitmap is not serialized, but
        // its size, key and path are.
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
    }
}
