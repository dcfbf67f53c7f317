package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/** A request to write a cropped image: where and how to write it; keeps the result it is given. */
public final class ImageRequest {
    public final Context context;
    public final Bitmap.CompressFormat outputFormat;
    public final int outputQuality;
    public final Uri outputTarget;
    public ImageResult result;

    public ImageRequest(Context context, Bitmap.CompressFormat outputFormat, int outputQuality, Uri outputTarget) {
        this.context = context;
        this.outputFormat = outputFormat;
        this.outputQuality = outputQuality;
        this.outputTarget = outputTarget;
    }

    /** Takes the result; done at once. */
    public Object deliverResult(ImageResult result, Object continuation) {
        this.result = result;
        return CoroutineUnit.INSTANCE;
    }
}
