package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Kind 3: the layer editor's crop could not be saved. The request ends with a message; the
 * cropped bitmap and any file already written are dropped.
 */
public final class ActivityCallback implements Runnable {

    private final StaticStickerEditorProActivity activity;
    private final Bitmap bitmap;
    private final String savedPath;
    private final long requestId;

    public ActivityCallback(StaticStickerEditorProActivity activity, Bitmap bitmap, String savedPath, long requestId, int kind) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.savedPath = savedPath;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Cleanup always happens first, even for a request that is no longer current.
        StaticStickerEditorProActivity.deleteFileQuietly(savedPath);
        EditorDraftStore.recycleQuietly(bitmap);
        // A newer or already ended request gets no end of loading and no message.
        if (!activity.isRequestActive(requestId)) return;
        activity.endLoading(requestId);
        Toast.makeText(activity, R.string.pro2_crop_error, Toast.LENGTH_SHORT).show();
    }
}
