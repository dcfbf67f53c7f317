package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

/** Loads the emoji font of a downloadable-font request and tells its callback the metadata found. */
public final class FontLoadHolder {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public FontLoadCallback callback;

    public FontLoadHolder(Context context, FontRequest request, FontLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    /** The first font of the fetched family; fails when the fetch does not answer ok or finds none. */
    public FontRequestResult retrieveFontInfo() throws PackageManager.NameNotFoundException {
        DialogBuilder result = FontProvider.fetchFonts(context, Collections.singletonList(request));
        // A non-zero status means the fetch itself failed; no families are read.
        if (result.statusCode != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.statusCode + ")");
        }
        // Only the first family is read, since one request was sent.
        FontRequestResult[] fonts = ((List<FontRequestResult[]>) result.fontFamilies).get(0);
        if (fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Any further fonts in the family are ignored.
        return fonts[0];
    }

    /** The load is over: the callback is let go. */
    public void cleanUp() {
        synchronized (lock) {
            // Cleared under lock; readers of callback must hold the same lock to see it.
            callback = null;
        }
    }
}
