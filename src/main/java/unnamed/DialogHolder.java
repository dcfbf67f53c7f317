package unnamed;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.cytenia.peru.entity.EditorStickerApi;

/**
 * Holds the layer editor's catalogue picker while it is open; a picked sticker closes it and is
 * downloaded and added as a sticker layer (LoadImageTask kind 2).
 */
public final class DialogHolder implements ConfirmListener {

    private final StaticStickerEditorProActivity activity;
    public ConfirmDialog dialog;

    public DialogHolder(StaticStickerEditorProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerPicked(EditorStickerApi sticker) {
        // Closed before the checks, so a sticker without an image still closes the picker.
        dialog.dismiss();
        // A nonzero request id means a load is running; a second pick is dropped, not queued.
        if (sticker.getImage() == null || activity.activeRequestId != 0L) return;
        long requestId = activity.beginLoading(R.string.pro2_loading_image);
        activity.worker.execute(new LoadImageTask(activity, sticker.getImage(), requestId, 2));
    }
}
