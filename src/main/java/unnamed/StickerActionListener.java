/*
 * Callbacks fired when a text sticker is selected, added or removed.
 */
package unnamed;

public interface StickerActionListener {
    void onStickerSelected(OverlayTextView sticker);

    void onStickerAdded(OverlayTextView sticker);

    void onStickerRemoved(OverlayTextView sticker);
}
