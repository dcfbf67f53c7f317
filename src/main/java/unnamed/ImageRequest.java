package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.canhub.cropper.CropImageView;

/**
 * A request to write a cropped image: where and how to write it; keeps the result it is given.
 * What to crop (the image's uri or bitmap, crop points, rotation, flips, aspect ratio and the
 * requested size) is set in the fields after the output ones.
 */
public final class ImageRequest {
    public final Context context;
    public final Bitmap.CompressFormat outputFormat;
    public final int outputQuality;
    public final Uri outputTarget;
    public ImageResult result;
    public Uri uri;
    public Bitmap bitmap;
    public float[] cropPoints;
    public int degreesRotated;
    public int originalWidth;
    public int originalHeight;
    public boolean fixAspectRatio;
    public int aspectRatioX;
    public int aspectRatioY;
    public int requestedWidth;
    public int requestedHeight;
    public boolean flipHorizontally;
    public boolean flipVertically;
    public CropImageView.RequestSizeOptions resizeOptions;

    public ImageRequest(Context context, Bitmap.CompressFormat outputFormat, int outputQuality, Uri outputTarget) {
        this.context = context;
        this.outputFormat = outputFormat;
        this.outputQuality = outputQuality;
        this.outputTarget = outputTarget;
    }

    /** Takes the result; done at once. */
    public Object deliverResult(ImageResult result, Object continuation) {
        // Returns Unit at once, so a suspending caller never suspends here.
        this.result = result;
        return CoroutineUnit.INSTANCE;
    }
}
