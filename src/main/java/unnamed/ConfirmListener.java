package unnamed;

import com.cytenia.peru.entity.EditorStickerApi;

/** What the catalogue picker (ConfirmDialog) tells when a sticker is picked. */
public interface ConfirmListener {
    /**
     * Called with the sticker picked in ConfirmDialog.
     */
    void onStickerPicked(EditorStickerApi sticker);
}
