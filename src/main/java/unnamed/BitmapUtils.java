package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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
        // Without enableForegroundBitmap, the result carries no foreground bitmap.
        SubjectSegmenterOptions options = new SubjectSegmenterOptions.Builder().enableForegroundBitmap().build();
        // Rotation 0 treats the bitmap as upright. A client is built on each call. One object must
        // take both outcomes, which is why T is both listener types.
        SubjectSegmentation.getClient(options).process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(callback)
                .addOnFailureListener(callback);
    }

    /** Calls an interface's default method on a proxy of it. */
    public static Object invokeDefaultMethod(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        try {
            // unreflectSpecial runs the interface's default body directly; calling method.invoke
            // on the proxy would dispatch back into the proxy's handler.
            return MethodHandles.lookup().unreflectSpecial(method, method.getDeclaringClass()).bindTo(proxy).invokeWithArguments(args);
        } catch (IllegalAccessException e) {
            // IllegalAccessException passes through unchanged.
            throw e;
        } catch (Throwable e) {
            // Any other failure, including errors thrown by the default method, is wrapped the way
            // reflective invoke wraps them.
            throw new InvocationTargetException(e);
        }
    }

    /** Throws NullPointerException with the message when the value is null. */
    public static void checkNotNull(Object value, String message) {
        // The check is against null only; empty strings and zero values pass.
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** A scratch rectangle. */
    public static final android.graphics.Rect rect = new android.graphics.Rect();

    /** Writes the bitmap to the target Uri (a new cache file when there is none); the Uri written. */
    public static android.net.Uri writeToUri(android.content.Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, android.net.Uri target) throws java.io.IOException {
        // With no target, a new file named cropped…img in the cache directory is created on each
        // call.
        android.net.Uri uri = target != null ? target : android.net.Uri.fromFile(java.io.File.createTempFile("cropped", ".img", context.getCacheDir()));
        // try-with-resources closes the stream even when compress throws.
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, quality, out);
        }
        return uri;
    }
}
