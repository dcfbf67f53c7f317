package unnamed;

import android.graphics.Typeface;

/** A fetched typeface, or the status code of a failed fetch. */
public class FontResult {
    public final Typeface typeface;
    public final int status;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        // Status 0 marks success; a failed fetch always has a null typeface.
        this.status = 0;
    }

    public FontResult(int status) {
        this.typeface = null;
        this.status = status;
    }
}
