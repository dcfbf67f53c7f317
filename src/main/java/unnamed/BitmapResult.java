package unnamed;

import android.content.res.Resources;

/** A decoded bitmap (or a resource that gives one), with the resources it is shown with. */
public final class BitmapResult implements DecodedResource {
    public final Resources resources;
    public final Object value;

    /**
     * resources may be null, and the value is stored as given, without a copy.
     */
    public BitmapResult(Resources resources, Object value) {
        this.resources = resources;
        this.value = value;
    }
}
