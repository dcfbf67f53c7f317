/*
 * Runs one of three media import jobs off the UI thread, chosen by kind. Each constructor sets the
 * kind and loads the shared fields. Kind 0 saves a background bitmap and posts an editor update
 * only if its request is still active; otherwise it deletes the file and recycles the bitmap. Kind
 * 1 saves a cropped bitmap under a unique name and posts the result, or a fallback callback on any
 * failure. Kind 2 copies a picked video into the cache and either renders a square crop or hands
 * the copy on as it is. Every kind 2 outcome posts a coded DialogTask or a UiTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.cytenia.peru.ui.UploadAnimatedActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaImportTask implements Runnable {

    /**
     * The fields hold different things per kind, so run casts each one back according to kind.
     */
    public final AppCompatActivity activity;
    public final Parcelable image;
    public final long timestamp;
    public final Object payload;
    public final Object extra;
    public final int kind;

    /**
     * Builds kind 1. This constructor differs from the kind 0 one only in the order of its path
     * and timestamp parameters.
     */
    public MediaImportTask(StaticStickerEditorProActivity activity, Bitmap bitmap, long timestamp, String path, Bitmap customBackground) {
        this.kind = 1;
        this.activity = activity;
        this.image = bitmap;
        this.timestamp = timestamp;
        this.payload = path;
        this.extra = customBackground;
    }

    /**
     * Builds kind 0, where timestamp identifies the request that isRequestActive checks.
     */
    public MediaImportTask(StaticStickerEditorProActivity activity, Bitmap bitmap, String path, long timestamp, Bitmap reuse) {
        this.kind = 0;
        this.activity = activity;
        this.image = bitmap;
        this.payload = path;
        this.timestamp = timestamp;
        this.extra = reuse;
    }

    /**
     * Builds kind 2, with the dialog stored in payload and the crop parameters stored in extra.
     */
    public MediaImportTask(UploadAnimatedActivity activity, Uri uri, CropParams params, ProgressDialogHelper dialog, long timestamp) {
        this.kind = 2;
        this.activity = activity;
        this.image = uri;
        this.extra = params;
        this.payload = dialog;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StaticStickerEditorProActivity activity = (StaticStickerEditorProActivity) this.activity;
                Bitmap bitmap = (Bitmap) this.image;
                String path = (String) this.payload;
                Bitmap customBackground = (Bitmap) this.extra;
                activity.getClass();
                // If saving fails, the path stays empty and is still passed on to the UI update or
                // to the delete.
                String savedPath = "";
                try {
                    savedPath = PackStorage.saveBitmap(activity, bitmap, path + "_bg");
                } catch (Exception e) {
                }
                long timestamp = this.timestamp;
                // A request that is no longer active gets no UI update, so the saved file and the
                // bitmap are cleaned up here instead.
                if (activity.isRequestActive(timestamp)) {
                    activity.runOnUiThread(new EditorUiUpdate(activity, timestamp, savedPath, bitmap, path, customBackground));
                    return;
                }
                StaticStickerEditorProActivity.deleteFileQuietly(savedPath);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    return;
                }
                return;
            case 1:
                StaticStickerEditorProActivity editor = (StaticStickerEditorProActivity) this.activity;
                Bitmap original = (Bitmap) this.image;
                long time = this.timestamp;
                String stickerPath = (String) this.payload;
                Bitmap reuse = (Bitmap) this.extra;
                String backupPath = null;
                try {
                    // System.nanoTime keeps each crop backup's name distinct.
                    backupPath = PackStorage.saveBitmap(editor, original, "crop_" + System.nanoTime());
                    editor.runOnUiThread(new EditorUiUpdate(editor, time, original, backupPath, stickerPath, reuse));
                    return;
                } catch (Throwable th) {
                }
                // This runs when saving throws, with backupPath still null, or when posting the
                // update throws after a successful save.
                editor.runOnUiThread(new ActivityCallback(editor, original, backupPath, time, 3));
                return;
            default:
                UploadAnimatedActivity uploadActivity = (UploadAnimatedActivity) this.activity;
                Uri uri = (Uri) this.image;
                CropParams params = (CropParams) this.extra;
                ProgressDialogHelper dialog = (ProgressDialogHelper) this.payload;
                AtomicBoolean cancelled = uploadActivity.cancelled;
                // The flag is cleared before the copy, so a cancel left over from an earlier
                // import does not stop this one.
                cancelled.set(false);
                try {
                    File targetDir = uploadActivity.getCacheDir();
                    File originalVideo = new File(targetDir, "import_" + System.currentTimeMillis() + uploadActivity.fileExtension(uri));
                    uploadActivity.copyToFile(uri, originalVideo);
                    int width = params.viewWidth;
                    int height = params.viewHeight;
                    int targetWidth = params.videoWidth;
                    int targetHeight = params.videoHeight;
                    // For this kind the timestamp field carries the trim start in milliseconds,
                    // passed on in seconds.
                    long trimStartMs = this.timestamp;
                    // Any non-positive view or video size skips cropping, and the untouched copy
                    // is handled from the trim start.
                    if (width <= 0 || height <= 0 || targetWidth <= 0 || targetHeight <= 0) {
                        uploadActivity.runOnUiThread(new DialogTask(dialog, 0));
                        uploadActivity.handleVideo(originalVideo, trimStartMs / 1000.0, 3);
                        return;
                    }
                    // The crop frame is a square as large as the shorter view side. A 1080 by 1920
                    // view gives 1080.
                    float frameSize = Math.min(width, height);
                    float sourceWidth = targetWidth;
                    float sourceHeight = targetHeight;
                    // Smallest zoom at which the video still covers the square frame.
                    float baseScale = Math.max(frameSize / sourceWidth, frameSize / sourceHeight);
                    float zoom = params.scale;
                    // The 0.01 tolerance lets a zoom just below full cover still take the crop
                    // branch. With a 720 by 1280 video in that view, baseScale is max(1.5,
                    // 0.84375), which is 1.5.
                    if (zoom >= baseScale - 0.01f) {
                        float frameWidth = width;
                        float frameHeight = height;
                        // This maps the frame's top-left corner back into video pixels. At zoom
                        // 1.5 with no offsets, startX is 360 + (0 - 540) / 1.5 = 0, and startY is
                        // 640 + (420 - 960) / 1.5 = 280.
                        int startX = Math.max(0, Math.round(sourceWidth / 2.0f + ((frameWidth - frameSize) / 2.0f - (frameWidth / 2.0f + params.offsetX)) / zoom));
                        int startY = Math.max(0, Math.round(sourceHeight / 2.0f + ((frameHeight - frameSize) / 2.0f - (frameHeight / 2.0f + params.offsetY)) / zoom));
                        float cropSize = frameSize / zoom;
                        // The crop side is 1080 / 1.5 = 720, and min(720, 1280 - 280) is still
                        // 720. A result below 1 means no pixel of the video is left inside the
                        // frame.
                        if (Math.min(Math.min(targetWidth - startX, Math.round(cropSize)), Math.min(targetHeight - startY, Math.round(cropSize))) < 1) {
                            uploadActivity.runOnUiThread(new DialogTask(dialog, 1));
                            uploadActivity.handleVideo(originalVideo, trimStartMs / 1000.0, 3);
                            return;
                        }
                    } else {
                        // Below full cover, the scaled video fits inside the frame, and sizes are
                        // expressed on a 512 pixel square canvas. At zoom 0.75 the 720 by 1280
                        // video becomes 540 by 960, which is 256 by 455 on the canvas.
                        float scaledWidth = sourceWidth * zoom;
                        float scaledHeight = sourceHeight * zoom;
                        float frameWidth = width;
                        float frameHeight = height;
                        int safeWidth = Math.max(1, Math.round(scaledWidth / frameSize * 512.0f));
                        int safeHeight = Math.max(1, Math.round(scaledHeight / frameSize * 512.0f));
                        // This is the video's top-left corner on the canvas. In the example above,
                        // it is (270 / 1080) * 512 = 128 across and ((480 - 420) / 1080) * 512,
                        // rounded to 28, down.
                        int frameStartX = Math.round(((frameWidth - scaledWidth) / 2.0f + params.offsetX - (frameWidth - frameSize) / 2.0f) / frameSize * 512.0f);
                        int frameStartY = Math.round(((frameHeight - scaledHeight) / 2.0f + params.offsetY - (frameHeight - frameSize) / 2.0f) / frameSize * 512.0f);
                        // A negative start means the video begins left of or above the canvas, and
                        // these values count how much of it is cut off.
                        int safeStartX = Math.max(0, -frameStartX);
                        int safeStartY = Math.max(0, -frameStartY);
                        if (Math.min(safeWidth - safeStartX, 512) < 1 || Math.min(safeHeight - safeStartY, 512) < 1) {
                            uploadActivity.runOnUiThread(new DialogTask(dialog, 2));
                            uploadActivity.handleVideo(originalVideo, trimStartMs / 1000.0, 3);
                            return;
                        }
                    }
                    File outputVideo = new File(uploadActivity.getCacheDir(), "visual_" + System.currentTimeMillis() + ".mp4");
                    // The renderer receives the raw view, video, scale and offset values rather
                    // than the crop computed above. That crop only decides whether rendering is
                    // attempted.
                    uploadActivity.renderCroppedVideo(originalVideo, outputVideo, trimStartMs / 1000.0, 3, width, height, targetWidth, targetHeight, params.scale, params.offsetX, params.offsetY, null);
                    // A cancel seen after rendering posts dialog code 3 and hands nothing on.
                    if (cancelled.get()) {
                        uploadActivity.runOnUiThread(new DialogTask(dialog, 3));
                        return;
                    }
                    // A missing or empty render output falls back to the original copy, which
                    // still starts at the trim start; the render itself is already trimmed.
                    File finalVideo = (!outputVideo.exists() || outputVideo.length() <= 0) ? originalVideo : outputVideo;
                    uploadActivity.runOnUiThread(new DialogTask(dialog, 4));
                    uploadActivity.handleVideo(finalVideo, finalVideo == originalVideo ? trimStartMs / 1000.0 : 0.0d, 3);
                    return;
                } catch (Exception e) {
                    // Any exception from copying, rendering or handling reports to the UI through
                    // a code 18 UiTask that carries the dialog and the exception.
                    uploadActivity.runOnUiThread(new UiTask(18, uploadActivity, dialog, e));
                    return;
                }
        }
    }
}
