package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions;

/** Background removal: ML Kit subject segmentation's foreground bitmap goes to the callback. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static void process(Bitmap bitmap, AdLoaderHelper callback) {
        SubjectSegmenterOptions options = new SubjectSegmenterOptions.Builder().enableForegroundBitmap().build();
        SubjectSegmentation.getClient(options).process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(callback)
                .addOnFailureListener(callback);
    }
}
