package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.util.List;

/** Decodes android.resource Uris (by id or by type and name) into drawables. */
public final class DrawableDecoder {
    public final Context context;

    public DrawableDecoder(Context context) {
        this.context = context;
    }

    /** The drawable the Uri names, or null when no resource has that name. */
    public DecodedResource decodeDrawable(Uri uri, DecodeOptions options) {
        Resources resources = context.getResources();
        List<String> segments = uri.getPathSegments();
        // One segment is a numeric id, and a non-numeric one throws NumberFormatException; two are
        // type then name, looked up in the authority's package.
        int id = segments.size() == 1 ? Integer.parseInt(segments.get(0)) : resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
        // getIdentifier returns 0 when no such resource exists.
        return id == 0 ? null : new DrawableResult(resources.getDrawable(id, context.getTheme()));
    }
}
