/*
 * One click listener class serves the image-preparation screen's toolbar, and the action code
 * given at construction picks which branch of onClick runs. The branches switch the activity's
 * edit mode, rotate or lasso-crop the image view's bitmap, cycle contrast, undo or redo, confirm a
 * restore, save a draft and close, export a PNG and return its path, or send the bitmap to
 * background processing. The rotate and crop branches first recycle the redo stack's bitmaps and
 * push the current state onto the undo stack, then refresh the history buttons and redraw. All
 * branches work on state held by the activity's V2PrepareImageView: resultBitmap, imageMatrix, the
 * undo and redo deques and the lasso selection.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.v2.PrepareImageV2Activity;
import com.cytenia.peru.editor.v2.V2PrepareImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

public final class ToolbarClickListener implements View.OnClickListener {
    public final PrepareImageV2Activity activity;
    /**
     * Codes 0 to 11 have their own branches; any other value runs the default branch, which hands
     * the bitmap to BitmapUtils.process.
     */
    public final int action;

    public ToolbarClickListener(PrepareImageV2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final PrepareImageV2Activity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.setEditMode(1);
                return;
            }
            case 1: {
                // The restore dialog is offered only while an image is loaded; with no bitmap the
                // click does nothing.
                if (activity.imageView.resultBitmap != null) {
                    DialogBuilder builder = new DialogBuilder(activity);
                    // The builder's params are cast to DialogParams so the message and positive
                    // button can be set on its fields directly.
                    DialogParams dialogParams = (DialogParams) builder.params;
                    builder.setTitle(R.string.v2_prepare_restore_title);
                    dialogParams.message = activity.getString(R.string.v2_prepare_restore_message);
                    builder.setNegativeButton(activity.getString(R.string.v2_cancel), null);
                    String restoreText = activity.getString(R.string.v2_prepare_restore);
                    // The positive button runs ActionClickListener3 with code 2 against the
                    // activity; the negative button gets no listener.
                    ActionClickListener3 restoreListener = new ActionClickListener3(2, activity);
                    dialogParams.positiveButtonText = restoreText;
                    dialogParams.positiveButtonListener = restoreListener;
                    builder.show();
                    return;
                }
                return;
            }
            case 2: {
                activity.setEditMode(3);
                return;
            }
            case 3: {
                activity.setEditMode(0);
                return;
            }
            case 4: {
                V2PrepareImageView imageView = activity.imageView;
                Matrix imageMatrix = imageView.imageMatrix;
                Bitmap currentBitmap = imageView.resultBitmap;
                if (currentBitmap != null) {
                    // gira 90 graus mantendo o centro e a escala atuais
                    float[] center = {currentBitmap.getWidth() / 2.0F, imageView.resultBitmap.getHeight() / 2.0F};
                    // mapPoints turns the bitmap center into view coordinates so the rotated image
                    // can be placed on the same screen spot; a 400x300 bitmap has center
                    // (200,150), which under scale 2 and translate (10,20) maps to (410,320).
                    imageMatrix.mapPoints(center);
                    // The third slot keeps the current matrix scale, so the rotated image keeps
                    // its zoom rather than refitting.
                    float[] anchor = {center[0], center[1], V2PrepareImageView.getMatrixScale(imageMatrix)};
                    // A new edit makes redo history stale, so its bitmaps are recycled before the
                    // current state is saved for undo.
                    V2PrepareImageView.recycleAll(imageView.redoStack);
                    imageView.pushHistory(imageView.undoStack);
                    Matrix rotateMatrix = new Matrix();
                    rotateMatrix.postRotate(90.0F);
                    Bitmap source = imageView.resultBitmap;
                    // Rotating by 90 degrees swaps the dimensions, so a 400x300 source yields a
                    // 300x400 bitmap; filtering is on.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), imageView.resultBitmap.getHeight(), rotateMatrix, true);
                    // The old bitmap is recycled only after the rotated copy exists, since the
                    // copy is built from it; the check avoids a second recycle.
                    if (!imageView.resultBitmap.isRecycled()) {
                        imageView.resultBitmap.recycle();
                    }
                    imageView.resultBitmap = rotatedBitmap;
                    // Counts quarter turns modulo 4, so a fourth rotation brings the count back to
                    // 0.
                    imageView.rotationSteps = (imageView.rotationSteps + 1) % 4;
                    imageView.recycleRestoreBitmap();
                    imageView.clearSelection();
                    // The matrix is rebuilt only once the view has a nonzero size; before layout
                    // it stays unchanged.
                    if (imageView.resultBitmap != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                        // The fit area is the view minus 20dp, floored at 1px so a tiny view still
                        // gives a positive size.
                        float availableWidth = Math.max(1.0F, imageView.getWidth() - imageView.dpToPx(20.0F));
                        float availableHeight = Math.max(1.0F, imageView.getHeight() - imageView.dpToPx(20.0F));
                        // zoomScale stores the fit-to-view scale: a 1000x800 view with 20dp as
                        // 60px and a 300x400 bitmap gives min(940/300, 740/400) = 1.85.
                        imageView.zoomScale = Math.min(availableWidth / imageView.resultBitmap.getWidth(), availableHeight / imageView.resultBitmap.getHeight());
                        float centerX = anchor[0];
                        float centerY = anchor[1];
                        // Reuses the previous scale rather than the fit scale (zoomScale), with a
                        // tiny floor so a zero scale cannot collapse the image.
                        float scale = Math.max(0.0001F, anchor[2]);
                        float scaledWidth = imageView.resultBitmap.getWidth() * scale;
                        float scaledHeight = imageView.resultBitmap.getHeight() * scale;
                        imageMatrix.reset();
                        imageMatrix.postScale(scale, scale);
                        // The translation puts the scaled bitmap's center on the saved anchor: at
                        // scale 2 a 300x400 bitmap becomes 600x800, so with anchor (410,320) its
                        // top-left lands at (110,-80).
                        imageMatrix.postTranslate(centerX - scaledWidth / 2.0F, centerY - scaledHeight / 2.0F);
                        imageView.invalidate();
                    }
                    // Feedback, history buttons and redraw run even when the layout block above
                    // was skipped.
                    imageView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                    imageView.updateHistoryButtons();
                    imageView.invalidate();
                }
                return;
            }
            case 5: {
                activity.imageView.clearSelection();
                activity.updateLassoHint(false);
                return;
            }
            case 6: {
                // A draft is saved only when EditorDraftStore allows it for "prepare", but the
                // finishing flag is set and the activity closes either way.
                if (EditorDraftStore.shouldSave(activity, "prepare")) {
                    activity.startSave();
                }
                activity.finishing = true;
                activity.finish();
                return;
            }
            case 7: {
                V2PrepareImageView imageView = activity.imageView;
                // Cropping needs both a lasso and a bitmap; otherwise nothing changes, not even
                // the edit mode.
                if (imageView.hasLasso && imageView.resultBitmap != null) {
                    V2PrepareImageView.recycleAll(imageView.redoStack);
                    imageView.pushHistory(imageView.undoStack);
                    // The crop keeps the full bitmap size: a new ARGB_8888 bitmap starts fully
                    // transparent, so every pixel outside the lasso stays clear.
                    Bitmap croppedBitmap =
                            Bitmap.createBitmap(
                                    imageView.resultBitmap.getWidth(), imageView.resultBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    croppedBitmap.setHasAlpha(true);
                    Canvas canvas = new Canvas(croppedBitmap);
                    // save and restore limit the lasso clip to this one draw.
                    canvas.save();
                    // The bitmap is drawn at 0,0 with no matrix, so the lasso path must be in
                    // bitmap pixel coordinates for the clip to line up.
                    canvas.clipPath(imageView.lassoPath);
                    canvas.drawBitmap(imageView.resultBitmap, 0.0F, 0.0F, imageView.bitmapPaint);
                    canvas.restore();
                    if (!imageView.resultBitmap.isRecycled()) {
                        imageView.resultBitmap.recycle();
                    }
                    imageView.resultBitmap = croppedBitmap;
                    imageView.clearSelection();
                    imageView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                    imageView.updateHistoryButtons();
                    imageView.invalidate();
                    // After a successful crop the editor goes back to mode 0.
                    activity.setEditMode(0);
                    return;
                }
                return;
            }
            case 8: {
                V2PrepareImageView imageView = activity.imageView;
                // Steps the contrast index through 0 to 3 and wraps from 3 back to 0; the button
                // label is then read back from the view.
                imageView.contrastIndex = (imageView.contrastIndex + 1) % 4;
                imageView.invalidate();
                activity.contrastButton.setText(activity.imageView.getContrastLabel());
                return;
            }
            case 9: {
                // This branch recycles the bitmap it gets here, both after a successful write and
                // in the error handler.
                Bitmap resultBitmap = activity.imageView.getResultBitmap();
                if (resultBitmap == null) {
                    Toast.makeText(
                                    activity,
                                    activity.getString(R.string.v2_prepare_choose_image_first),
                                    Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                try {
                    File file = new File(activity.getCacheDir(), "v2_prepare");
                    // Writing goes ahead only if the cache subfolder exists or can be created;
                    // otherwise the exception below is thrown and the catch shows a toast.
                    if (file.exists() || file.mkdirs()) {
                        // File names carry the current time in milliseconds, as in
                        // prepared_<millis>.png.
                        File pngFile = new File(file, "prepared_" + System.currentTimeMillis() + ".png");
                        FileOutputStream fileOutputStream = new FileOutputStream(pngFile);
                        try {
                            // A false result from compress becomes an exception so the error toast
                            // appears; PNG is lossless, so the quality value has no effect.
                            if (!resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                                throw new IllegalStateException(activity.getString(R.string.v2_error_save_png));
                            }
                            // The stream is closed before the bitmap is recycled and a result is
                            // returned.
                            fileOutputStream.close();
                            resultBitmap.recycle();
                            // The result-only flag returns the path under v2_prepare_result_path
                            // without calling saveDirectly.
                            if (activity.getIntent().getBooleanExtra("v2_prepare_return_result_only", false)) {
                                Intent intent = new Intent();
                                intent.putExtra("v2_prepare_result_path", pngFile.getAbsolutePath());
                                activity.finishing = true;
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                                return;
                            }
                            // When the intent carries a "uri" extra, saveDirectly runs first and
                            // the path goes back under CUTOUT_EXTRA_RESULT instead.
                            if (activity.getIntent().hasExtra("uri")) {
                                Intent intent = new Intent();
                                intent.putExtra("CUTOUT_EXTRA_RESULT", pngFile.getAbsolutePath());
                                activity.saveDirectly();
                                activity.finishing = true;
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                                return;
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("v2_prepare_result_path", pngFile.getAbsolutePath());
                                activity.finishing = true;
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                                return;
                            }
                        } catch (Throwable throwable) {
                            fileOutputStream.close();
                            throw throwable;
                        }
                    }
                    // Reached only when the cache folder neither exists nor can be created.
                    throw new IllegalStateException(activity.getString(R.string.v2_error_create_cache));
                } catch (Exception e) {
                    // The check covers failures that come after the bitmap was already recycled.
                    if (!resultBitmap.isRecycled()) {
                        resultBitmap.recycle();
                    }
                    Toast.makeText(
                                    activity,
                                    activity.getString(R.string.v2_prepare_continue_error),
                                    Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
            case 10: {
                V2PrepareImageView imageView = activity.imageView;
                ArrayDeque undoStack = imageView.undoStack;
                // Undo needs an entry and a loaded bitmap; the current state goes onto the redo
                // stack before the tail entry of the undo deque is applied.
                if (!undoStack.isEmpty() && imageView.resultBitmap != null) {
                    imageView.pushHistory(imageView.redoStack);
                    imageView.applyEntry((EditOp) undoStack.removeLast());
                    imageView.updateHistoryButtons();
                    imageView.invalidate();
                    return;
                }
                return;
            }
            case 11: {
                V2PrepareImageView imageView = activity.imageView;
                ArrayDeque redoStack = imageView.redoStack;
                // Redo mirrors undo: the current state goes onto the undo stack, then the tail
                // entry of the redo deque is applied.
                if (!redoStack.isEmpty() && imageView.resultBitmap != null) {
                    imageView.pushHistory(imageView.undoStack);
                    imageView.applyEntry((EditOp) redoStack.removeLast());
                    imageView.updateHistoryButtons();
                    imageView.invalidate();
                    return;
                }
                return;
            }
            default: {
                // Any action code outside 0 to 11 lands here and needs a loaded bitmap, or it only
                // shows a toast.
                Bitmap resultBitmap = activity.imageView.getResultBitmap();
                if (resultBitmap == null) {
                    Toast.makeText(
                                    activity,
                                    activity.getString(R.string.v2_prepare_choose_image_first),
                                    Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // The loading state is switched on before the bitmap and AdLoaderHelper callback
                // are passed to BitmapUtils.process; this branch never switches it off.
                activity.setLoading(true);
                BitmapUtils.process(resultBitmap, new AdLoaderHelper(activity, false, resultBitmap, 19));
            }
        }
    }
}
