package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Writes the rendered 512x512 scene on the worker: to the gallery in normal mode; in production
 * mode to a PNG whose path goes back to the pack creation screen under EXTRA_RESULT_PATH, and the
 * draft and the production request are done with. Frees the output either way. The name and
 * source the editor passes are not needed for that.
 */
public final class ExportImageTask implements Runnable {

    private final StaticStickerEditorProActivity activity;
    private final Bitmap output;
    private final long requestId;

    public ExportImageTask(StaticStickerEditorProActivity activity, Bitmap output, String name, long requestId, Bitmap source) {
        this.activity = activity;
        this.output = output;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        String result = null;
        try {
            // Writing may throw, which leaves result null and shows the error toast.
            result = activity.productionMode ? activity.writeProductionOutput(output) : activity.saveToGallery(output);
            // Draft and bridge are cleared only after a successful write, so a failed export keeps
            // them.
            if (activity.productionMode) {
                PackStorage.clearDraft(activity);
                StaticStickerEditorProActivity.clearProductionBridge(activity);
            }
        } catch (Exception e) {
            ContractChecks.reportError("pro2 export: " + e);
        } finally {
            // The output is freed on every path, so the UI step must not touch it.
            EditorDraftStore.recycleQuietly(output);
        }
        // Copied into a final local so the UI lambda can capture it.
        String written = result;
        activity.runOnUiThread(() -> {
            // A newer or cancelled request owns the screen now; this result is dropped without a
            // message.
            if (!activity.isRequestActive(requestId)) return;
            activity.endLoading(requestId);
            if (written == null) {
                Toast.makeText(activity, R.string.pro2_export_error, Toast.LENGTH_SHORT).show();
            } else if (activity.productionMode) {
                activity.setResult(StaticStickerEditorProActivity.RESULT_OK,
                        new Intent().putExtra(StaticStickerEditorProActivity.EXTRA_RESULT_PATH, written));
                activity.finish();
            } else {
                Toast.makeText(activity, activity.getString(R.string.pro2_export_saved, written), Toast.LENGTH_LONG).show();
            }
        });
    }
}
