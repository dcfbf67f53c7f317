package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * The layer editor's picker results by kind: 0 a picked image becomes the primary image, 1 a
 * picked image is added as a layer, 2 the prepare editor's PNG (v2_prepare_result_path) becomes
 * the primary image. Each is read by LoadImageTask on the worker.
 */
public final class PickResultCallback implements ActivityResultCallback<Object> {

    private final StaticStickerEditorProActivity activity;
    private final int kind;

    public PickResultCallback(StaticStickerEditorProActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        String path = null;
        if (kind == 2) {
            ActivityResult answer = (ActivityResult) result;
            if (answer.getResultCode() == Activity.RESULT_OK && answer.getData() != null) {
                // A missing extra leaves path null, so nothing loads.
                path = answer.getData().getStringExtra("v2_prepare_result_path");
            }
        } else if (result != null) {
            path = ((Uri) result).toString();
        }
        // While a load is running, new picks are dropped rather than queued.
        if (path == null || activity.activeRequestId != 0L) return;
        long requestId = activity.beginLoading(R.string.pro2_loading_image);
        // Kind 1 loads the image as an added layer. Kinds 0 and 2 load it as the primary image.
        activity.worker.execute(new LoadImageTask(activity, path, requestId, kind == 1 ? 1 : 0));
    }
}
