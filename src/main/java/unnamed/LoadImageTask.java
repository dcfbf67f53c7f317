package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads an image on the worker (a file path, a content Uri or an http URL) at most 1024 pixels on
 * its longer side, then adds it to the layer editor's scene. Kind 0: the primary image, fitted to
 * the canvas, replacing the one there; kind 1: an added image; kind 2: a catalogue sticker.
 */
public final class LoadImageTask implements Runnable {

    private final StaticStickerEditorProActivity activity;
    private final String path;
    private final long requestId;
    private final int kind;

    public LoadImageTask(StaticStickerEditorProActivity activity, String path, long requestId, int kind) {
        this.activity = activity;
        this.path = path;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        // Paths starting with "/" are files and ones starting with "http" (https as well) are
        // fetched. Anything else is parsed as a content Uri.
        try (InputStream in = path.startsWith("/") ? new FileInputStream(path) : path.startsWith("http")
                ? new URL(path).openStream() : activity.getContentResolver().openInputStream(Uri.parse(path))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        // Any open or decode failure leaves bitmap null, and apply reports that. For example, 4000
        // x 3000 gets fit 0.256 and becomes 1024 x 768.
        if (bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1024) {
            float fit = 1024f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Math.max(1, ...) stops a very thin image from scaling to a zero side, which
            // createScaledBitmap rejects. For example, 5000 x 2 becomes 1024 x 1.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * fit)), Math.max(1, Math.round(bitmap.getHeight() * fit)), true);
        }
        // The lambda needs an effectively final copy.
        Bitmap loaded = bitmap;
        activity.runOnUiThread(() -> apply(loaded));
    }

    private void apply(Bitmap bitmap) {
        // A replaced request's result is dropped. Loading ends before the bitmap is checked, so a
        // failure also clears it.
        if (!activity.isRequestActive(requestId)) return;
        activity.endLoading(requestId);
        if (bitmap == null) {
            Toast.makeText(activity, R.string.pro2_image_load_error, Toast.LENGTH_SHORT).show();
            // A production request whose image cannot be read has nothing to edit.
            if (activity.productionMode && activity.currentScene.layers.isEmpty()) {
                StaticStickerEditorProActivity.clearProductionBridge(activity);
                activity.setResult(StaticStickerEditorProActivity.RESULT_CANCELED);
                activity.finish();
            }
            return;
        }
        // Only kind 0 is flagged as the base image. A sticker keeps no file path, and its key is
        // marked internal.
        BaseImageLayer layer = new BaseImageLayer(bitmap, kind == 0);
        layer.filePath = kind == 2 ? null : path;
        layer.sourceKey = kind == 2 ? "internal-sticker:" + path : path;
        Scene scene = activity.currentScene;
        if (kind == 0) {
            activity.fitImageLayer(layer, false);
            BaseImageLayer old = scene.getBaseImageLayer();
            if (old != null) scene.layers.remove(old);
            // The base image goes at index 0 so it stays under every other layer; an earlier base
            // image is removed first.
            scene.layers.add(0, layer);
        } else {
            // Added images and stickers are fitted to 300 and selected at once.
            StaticStickerEditorProActivity.fitLayerSize(layer, 300f);
            scene.layers.add(layer);
            activity.sceneView.selectLayer(layer.id);
        }
        activity.sceneView.invalidate();
        // History is pushed after the scene change.
        activity.pushHistory();
    }
}
