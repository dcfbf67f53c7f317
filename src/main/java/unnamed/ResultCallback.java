/*
 * Callback that receives a finished bitmap with its ResultSink, then a completion signal.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ResultCallback {
    void onBitmapReady(ResultSink sink, Bitmap bitmap);

    void onDone();
}
