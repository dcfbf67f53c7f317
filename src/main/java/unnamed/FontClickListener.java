/*
 * Stores the picked family on the dialog's style, refreshes the preview, and calls showFontPanel
 * again. kind is stored but never checked, so every kind acts the same.
 */
package unnamed;

import android.view.View;

/** Kind 2: a family picked on the text dialog's Font tab. */
public final class FontClickListener implements View.OnClickListener {
    public final int kind;
    public final StickerTextEditorDialog2 dialog;
    public final String fontName;

    public FontClickListener(int kind, StickerTextEditorDialog2 dialog, String fontName) {
        this.kind = kind;
        this.dialog = dialog;
        this.fontName = fontName;
    }

    @Override
    public void onClick(View view) {
        dialog.style.fontName = fontName;
        dialog.updatePreview();
        dialog.showFontPanel();
    }
}
