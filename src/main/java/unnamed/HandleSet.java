package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cytenia.peru.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;
import retrofit2.Response;

/**
 * The app's merged holder. Home screen: Play Core's in-app update manager (a TaskManager) and its
 * registered listener. Animated stickers: the generator, which sends a video segment with its
 * framing, and the text drawn as a transparent 512x512 PNG, to the server's conversion and keeps
 * the animated WebP it answers. Kind 27: the layer editor's selection handles in view pixels, first
 * the rotate (top-left), second the delete (top-right), third the scale (bottom-right) handle.
 */
public class HandleSet {
    /**
     * Width and height of the output canvas, the text overlay and the cover framing.
     */
    private static final int SIZE = 512;

    public final Activity activity;

    /** A TaskManager. */
    public Object updateManager;

    /** The registered ListenerToken, or null while none is registered. */
    public Object listener;

    /** The generator's screen flag, set while it works, and where its progress goes. */
    public AtomicBoolean busy;
    public Callback callback;

    public Object first;
    public Object second;
    public Object third;

    /** Navigation drawer: a NavDrawerController and the start and end NavigationViews it keeps in step. */
    public Object controller;
    public Object startView;
    public Object endView;

    /**
     * kind is not stored, and activity stays null, so generate cannot run on this holder.
     */
    public HandleSet(int kind, Object first, Object second, Object third) {
        this.activity = null;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public HandleSet(Activity activity) {
        this.activity = activity;
        // The TaskManager gets the application context, not the activity itself.
        this.updateManager = new TaskManager(activity.getApplicationContext());
    }

    /**
     * The generator's constructor; busy may be shared, so only one generation runs per flag.
     */
    public HandleSet(Activity activity, AtomicBoolean busy, Callback callback) {
        this.activity = activity;
        this.busy = busy;
        this.callback = callback;
    }

    /**
     * Converts seconds of the video from startMs to an animated WebP in the files folder (on a
     * worker thread). The video goes on the 512x512 canvas as the trim screen framed it, or
     * covering it, centred, when that framing is unknown. A video that cannot be read, or a
     * failed answer, gives a result with an error and no file.
     */
    public StickerResult generate(Uri videoUri, long startMs, int seconds, TextStyleState style) {
        StickerResult result = new StickerResult();
        // Returns before the try, so the finally below never clears a flag another generation
        // holds.
        if (!busy.compareAndSet(false, true)) {
            result.error = "busy";
            return result;
        }
        String title = activity.getString(R.string.loc101b_progress_title);
        // Created after the busy check, so every retriever made here is released in the finally.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            callback.onEvent(5, title, activity.getString(R.string.loc101b_progress_reading));
            retriever.setDataSource(activity, videoUri);
            // No duration means the retriever did not read a video; the catch turns this into the
            // result's error.
            if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) == null) {
                throw new IOException("not a video");
            }
            int videoWidth = style.videoWidth;
            int videoHeight = style.videoHeight;
            // The style's size wins when both sides are positive. Missing metadata makes parseInt
            // throw, which ends as an error result.
            if (videoWidth <= 0 || videoHeight <= 0) {
                videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                // A video recorded upright is stored sideways with a rotation the server applies.
                if ("90".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))
                        || "270".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))) {
                    // For example, 1920x1080 stored with rotation 90 becomes 1080x1920.
                    int swap = videoWidth;
                    videoWidth = videoHeight;
                    videoHeight = swap;
                }
            }
            byte[] video;
            // The whole video is read into memory, since it is uploaded as one part.
            try (InputStream in = activity.getContentResolver().openInputStream(videoUri)) {
                video = Okio.buffer(Okio.source(in)).readByteArray();
            }
            // The square is the box's shorter side, as on the trim screen.
            float box = Math.min(style.boxWidth, style.boxHeight);
            float width;
            float height;
            float left;
            float top;
            // Tests the style's own size, not the local one, so metadata sizes always take the
            // cover branch. For example, a 1000x800 box, a 1080x1920 video and scale 0.5 with no
            // pan give 345.6x614.4 at left 83.2, top -51.2.
            if (box > 0 && style.videoWidth > 0 && style.videoHeight > 0) {
                // Same geometry as the trim screen: the square is centred in the box, the video is
                // centred in it at the chosen scale and moved by the pan.
                width = videoWidth * style.textScale / box * SIZE;
                height = videoHeight * style.textScale / box * SIZE;
                left = ((style.boxWidth - videoWidth * style.textScale) / 2f + style.textX - (style.boxWidth - box) / 2f) / box * SIZE;
                top = ((style.boxHeight - videoHeight * style.textScale) / 2f + style.textY - (style.boxHeight - box) / 2f) / box * SIZE;
            } else {
                // Scales the video so its shorter side fills 512. For example, 1920x1080 gives
                // 910.2x512 at left -199.1, top 0.
                float cover = Math.max(SIZE / (float) videoWidth, SIZE / (float) videoHeight);
                width = videoWidth * cover;
                height = videoHeight * cover;
                left = (SIZE - width) / 2f;
                top = (SIZE - height) / 2f;
            }
            MultipartBody.Part overlay = null;
            // Blank or null text sends no overlay part at all.
            if (style.text != null && !style.text.trim().isEmpty()) {
                overlay = MultipartBody.Part.createFormData("extraFile", "overlay.png",
                        RequestBody.create(drawText(style), MediaType.parse("image/png")));
            }
            callback.onEvent(30, title, activity.getString(R.string.loc101b_progress_converting));
            MediaType plain = MediaType.parse("text/plain");
            // seconds is widened to long before multiplying, so 3 seconds sends "3000" without int
            // overflow. Width and height are sent as at least 1, so a tiny box never rounds to 0.
            Response<ResponseBody> response = AppHolder.getInstance().getComponent().convertAnimatedWithOptions(
                    null, null, String.valueOf(seconds * 1000L), null,
                    RequestBody.create(String.valueOf(startMs), plain),
                    RequestBody.create(String.valueOf(Math.round(left)), plain),
                    RequestBody.create(String.valueOf(Math.round(top)), plain),
                    RequestBody.create(String.valueOf(Math.max(1, Math.round(width))), plain),
                    RequestBody.create(String.valueOf(Math.max(1, Math.round(height))), plain),
                    MultipartBody.Part.createFormData("file", "video", RequestBody.create(video, MediaType.parse("video/*"))),
                    overlay).execute();
            // A failed status or an empty body ends as an error result with no file.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("conversion failed: HTTP " + response.code());
            }
            callback.onEvent(90, title, activity.getString(R.string.loc101b_progress_saving));
            // The timestamp in the name keeps earlier stickers from being overwritten.
            File file = new File(activity.getFilesDir(), "animated_" + System.currentTimeMillis() + ".webp");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
            // A body that is not a WebP is deleted, so no broken file is left behind.
            if (!isValidOutput(file)) {
                file.delete();
                throw new IOException("the answer is not a WebP");
            }
            result.file = file;
            result.success = true;
            callback.onEvent(100, title, activity.getString(R.string.loc101b_progress_saving));
        } catch (Exception e) {
            // Any failure, including parse or decode errors from drawText, lands here; a null
            // message becomes the text "null".
            result.error = String.valueOf(e.getMessage());
        } finally {
            try {
                // A failing release is ignored, so the busy flag below is still cleared.
                retriever.release();
            } catch (Exception ignored) {
            }
            busy.set(false);
        }
        return result;
    }

    /** The text as the text screen's preview shows it, scaled from the preview to a transparent 512x512 PNG. */
    private static byte[] drawText(TextStyleState style) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Maps preview pixels onto 512; for example, a 1024 preview gives 0.5. A zero or negative
        // preview size counts as 1.
        float scale = SIZE / (float) Math.max(1, style.previewSize);
        canvas.scale(scale, scale);
        // Translated after scaling, so the overlay offsets stay in preview pixels.
        canvas.translate(style.overlayLeft, style.overlayTop);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        if (style.fontPath != null) paint.setTypeface(Typeface.createFromFile(style.fontPath));
        paint.setTextSize(style.fontSize);
        // Width is at least 1, since StaticLayout needs a positive width.
        StaticLayout layout = new StaticLayout(style.text, paint, Math.max(1, style.overlayWidth),
                style.alignment != null ? style.alignment : Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        // The outline is drawn first, so the fill covers the inner half of the stroke.
        if (style.outline) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(style.strokeWidth);
            // Long.decode reads "#RRGGBB" or "0x..." forms without int overflow; OR-ing 0xFF000000
            // forces full opacity, so "#FF0000" gives 0xFFFF0000. Bad text throws.
            paint.setColor((int) (Long.decode(style.outlineColorHex) | 0xFF000000L));
            layout.draw(canvas);
            // Back to fill, so the second draw paints the text body.
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(style.textColor);
        layout.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG keeps the transparent background; the quality value does not change the lossless
        // result.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static boolean isFileReady(File file) {
        // Only a regular, non-empty file counts as ready.
        return file.isFile() && file.length() > 0;
    }

    /** A non-empty file that starts as a WebP does: "RIFF", a size, "WEBP". */
    public static boolean isValidOutput(File file) {
        byte[] head = new byte[12];
        try (FileInputStream in = new FileInputStream(file)) {
            // A missing file throws in the constructor and returns false; a short read also
            // returns false.
            if (!isFileReady(file) || in.read(head) < head.length) return false;
        } catch (IOException e) {
            return false;
        }
        String text = new String(head, StandardCharsets.US_ASCII);
        // Bytes 4 to 7, the RIFF size, are not checked.
        return text.startsWith("RIFF") && text.endsWith("WEBP");
    }
}
