package unnamed;

import android.graphics.Bitmap;

/** One undo or redo entry of the prepare editor: a snapshot of the result and its quarter turns. */
public final class EditOp {

    public final Bitmap bitmap;
    /**
     * Counted in quarter turns, so 2 means 180 degrees.
     */
    public final int rotation;

    public EditOp(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }
}
