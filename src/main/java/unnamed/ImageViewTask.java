/*
 * Runnable that applies one ImageViewUtils call to a Uri and ImageView pair, chosen by mode: 0
 * calls e, 1 calls g, and any other value calls d.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageViewTask implements Runnable {
    public final int mode;
    public final Uri uri;
    public final ImageView imageView;

    /**
     * Fixes mode at 1, so run() always takes the g branch.
     */
    public ImageViewTask(Uri uri, ImageView imageView) {
        this.mode = 1;
        this.uri = uri;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ImageViewUtils.e(this.uri, this.imageView);
                return;
            }
            case 1: {
                ImageViewUtils.g(this.uri, this.imageView);
                return;
            }
            default: {
                ImageViewUtils.d(this.uri, this.imageView);
            }
        }
    }

    /**
     * Takes the view before the Uri, the reverse of the two-argument constructor, and accepts any
     * mode.
     */
    public ImageViewTask(ImageView imageView, Uri uri, int mode) {
        this.mode = mode;
        this.imageView = imageView;
        this.uri = uri;
    }
}
