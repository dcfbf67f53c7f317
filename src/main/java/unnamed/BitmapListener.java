/*
 * Callback interface with one method that takes a Bitmap and one that signals completion.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onComplete();

    void onBitmap(Bitmap bitmap);
}
