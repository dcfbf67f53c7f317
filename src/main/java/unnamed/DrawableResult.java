/*
 * Wraps a drawable as a DecodedResource. get returns the same instance that was passed to the
 * constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A decoded drawable. */
public final class DrawableResult implements DecodedResource {
    public final Drawable drawable;

    public DrawableResult(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable get() {
        return drawable;
    }
}
