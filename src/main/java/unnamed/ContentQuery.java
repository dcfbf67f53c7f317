/*
 * Single-method contract that turns a content Uri into a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public abstract interface ContentQuery {
    public abstract Cursor query(Uri uri);
}
