package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions;

/** Background removal: ML Kit subject segmentation's foreground bitmap goes to the callback. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static <T extends OnSuccessListener<SubjectSegmentationResult> & OnFailureListener> void process(Bitmap bitmap, T callback) {
        SubjectSegmenterOptions options = new SubjectSegmenterOptions.Builder().enableForegroundBitmap().build();
        SubjectSegmentation.getClient(options).process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(callback)
                .addOnFailureListener(callback);
    }
}
