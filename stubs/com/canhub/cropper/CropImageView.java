// Stand-in for the canhub cropper's CropImageView: its shape enum and result type, and the image,
// crop rectangle, rotation, jobs and listeners its background crop and load reach (it draws nothing).
package com.canhub.cropper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import unnamed.CropCompleteListener;
import unnamed.ImageLoadListener;

/**
 * A plain class, not a View as in canhub, so it cannot be laid out.
 */
public class CropImageView {
    public enum CropShape { RECTANGLE, OVAL }

    public static class CropResult {
        private final Uri uriContent;

        CropResult(Uri uriContent) {
            this.uriContent = uriContent;
        }

        public boolean isSuccessful() {
            return uriContent != null;
        }

        public Uri getUriContent() {
            return uriContent;
        }
    }

    /** The running crop job and image load job, null when none runs. */
    public Object L;
    public Object K;
    public ImageLoadListener A;
    public CropCompleteListener B;
    /** The shown image's rotation in degrees and its horizontal and vertical flips. */
    public int j;
    public boolean l;
    public boolean m;
    public Bitmap bitmap;
    public Uri imageUri;
    public int sampleSize = 1;
    public Rect cropRect;

    /** Refreshes the progress indicator: this view shows none. */
    public void h() {
    }

    /** Shows a loaded image. */
    public void f(Bitmap bitmap, int resource, Uri uri, int sampleSize, int degrees) {
        this.bitmap = bitmap;
        this.imageUri = uri;
        this.sampleSize = sampleSize;
        this.j = degrees;
        this.cropRect = null;
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth() * sampleSize, bitmap.getHeight() * sampleSize);
    }

    /** The crop rectangle: the whole image until one is set. */
    public Rect getCropRect() {
        return cropRect != null ? cropRect : getWholeImageRect();
    }

    public void setCropRect(Rect rect) {
        cropRect = rect;
    }

    /** The crop rectangle's corners, clockwise from top left. */
    public float[] getCropPoints() {
        Rect rect = getCropRect();
        if (rect == null) {
            return new float[8];
        }
        return new float[] {rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public int getRotatedDegrees() {
        return j;
    }

    public void setRotatedDegrees(int degrees) {
        j = degrees;
    }

    /** How a cropped bitmap is brought to the requested size. */
    public enum RequestSizeOptions { NONE, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }
}
