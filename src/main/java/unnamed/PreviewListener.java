package unnamed;

/** What the v2 editor's video preview reports to; StickerEditorHolder is the editor's one. */
public interface PreviewListener {
}
