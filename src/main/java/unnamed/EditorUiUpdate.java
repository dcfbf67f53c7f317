package unnamed;

import android.graphics.Bitmap;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * On the UI thread: an image layer of the layer editor gets its edited bitmap (background removed,
 * or cropped) and the file it was saved to, keeping its on-screen pixel scale; the loading request
 * ends and the change becomes an undo step. The two constructors differ in argument order only.
 */
public final class EditorUiUpdate implements Runnable {

    private final StaticStickerEditorProActivity activity;
    private final long requestId;
    private final Bitmap bitmap;
    private final String savedPath;
    private final String layerId;
    private final Bitmap previous;

    /** Background removal: the cut-out bitmap saved at savedPath replaces previous in the layer. */
    public EditorUiUpdate(StaticStickerEditorProActivity activity, long requestId, String savedPath, Bitmap bitmap, String layerId, Bitmap previous) {
        this.activity = activity;
        this.requestId = requestId;
        this.bitmap = bitmap;
        this.savedPath = savedPath;
        this.layerId = layerId;
        this.previous = previous;
    }

    /** Crop: the cropped bitmap saved at savedPath replaces previous in the layer. */
    public EditorUiUpdate(StaticStickerEditorProActivity activity, long requestId, Bitmap bitmap, String savedPath, String layerId, Bitmap previous) {
        // Only the parameter order differs; both store the same fields.
        this(activity, requestId, savedPath, bitmap, layerId, previous);
    }

    @Override
    public void run() {
        // Inactive requests are dropped before endLoading, leaving the loading state untouched.
        if (!activity.isRequestActive(requestId)) return;
        activity.endLoading(requestId);
        Layer layer = activity.currentScene.findLayer(layerId);
        // The layer may be gone or of another type by now; loading has still ended, but nothing is
        // applied.
        if (!(layer instanceof BaseImageLayer)) return;
        BaseImageLayer image = (BaseImageLayer) layer;
        // Taken from the old bitmap before the swap: a 300-unit layer over a 600 px bitmap gives
        // 0.5, so a 400 px cut-out shows 200 wide. The max avoids dividing by zero.
        float pixelScale = image.width / Math.max(1, previous.getWidth());
        image.bitmap = bitmap;
        image.filePath = savedPath;
        image.width = bitmap.getWidth() * pixelScale;
        image.height = bitmap.getHeight() * pixelScale;
        activity.sceneView.invalidate();
        // Pushed last, once the scene holds the new bitmap.
        activity.pushHistory();
    }
}
