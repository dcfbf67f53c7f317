/*
 * Runs one image-layer action chosen by kind when clicked, and also acts as the success and
 * failure callback for background removal. Kind 0 starts a loading request whose id is kept in
 * requestId, and both callbacks drop any answer whose request is no longer active. Kinds 2 to 6
 * change the layer and then redraw the scene and push an undo step. Kinds 0, 1 and the default
 * return early without touching history.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult;

/**
 * The layer editor's image buttons by kind: 0 remove the background (segmentation, then
 * MediaImportTask saves the cut-out), 1 crop with an outline (CropController), 2 fit, 3 fill,
 * 4 flip horizontally, 5 rotate 90 degrees, 6 remove the image, 7 select the image (element strip).
 */
public final class ImageActionListener implements View.OnClickListener, OnSuccessListener<SubjectSegmentationResult>, OnFailureListener {

    private final StaticStickerEditorProActivity activity;
    private final BaseImageLayer image;
    private final int kind;
    /**
     * Set only by kind 0; the callbacks compare it with the activity's active request.
     */
    private long requestId;

    public ImageActionListener(StaticStickerEditorProActivity activity, BaseImageLayer image, int kind) {
        this.activity = activity;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StaticStickerEditorProActivity a = activity;
        switch (kind) {
            case 0:
                // Ignores the tap while any loading request is running or when the layer has no
                // bitmap, so two removals never overlap.
                if (a.activeRequestId != 0L || image.bitmap == null) return;
                requestId = a.beginLoading(R.string.pro2_loading);
                // Passes this object as the listener, so the result comes back through onSuccess
                // or onFailure.
                BitmapUtils.process(image.bitmap, this);
                return;
            case 1:
                if (image.bitmap == null) return;
                a.dialog = new CropController(a, image);
                a.dialog.show();
                return;
            case 2:
            case 3:
                a.fitImageLayer(image, kind == 3);
                break;
            case 4:
                image.flipHorizontal = !image.flipHorizontal;
                break;
            case 5:
                // Wraps after four turns: 3 becomes 0.
                image.quarterTurns = (image.quarterTurns + 1) % 4;
                break;
            case 6:
                a.currentScene.layers.remove(image);
                a.hidePanel();
                a.sceneView.selectLayer(null);
                break;
            // Covers kind 7 and any other unlisted kind.
            default:
                a.sceneView.selectLayer(image.id);
                a.showElementsPanel();
                return;
        }
        // Reached only by kinds 2 to 6.
        a.sceneView.invalidate();
        a.pushHistory();
    }

    @Override
    public void onSuccess(SubjectSegmentationResult result) {
        // The cut-out is read before the active check, so it is taken even when the answer is then
        // dropped.
        Bitmap cutout = result.getForegroundBitmap();
        if (!activity.isRequestActive(requestId)) return;
        try {
            activity.worker.execute(new MediaImportTask(activity, cutout, image.id, requestId, image.bitmap));
        } catch (RuntimeException e) {
            // A RuntimeException from execute, such as a rejected task, is handled like a
            // segmentation failure, which ends loading and shows the error.
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!activity.isRequestActive(requestId)) return;
        activity.endLoading(requestId);
        Toast.makeText(activity, R.string.pro2_remove_bg_error, Toast.LENGTH_SHORT).show();
    }
}
