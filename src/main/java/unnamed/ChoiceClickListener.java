/*
 * Applies a choice made in the text dialog and then shows the panel that choice belongs to,
 * refreshing the preview whenever the style changes.
 */
package unnamed;

import android.view.View;

/** The text dialog's choices: kind 0 an alignment (gravity 3, 1, 5), kind 1 a tab (1 text, 2 font), kind 2 a font style (0 to 3). */
public final class ChoiceClickListener implements View.OnClickListener {
    public final StickerTextEditorDialog2 dialog;
    public final int value;
    public final int kind;

    public ChoiceClickListener(StickerTextEditorDialog2 dialog, int value, int kind) {
        this.dialog = dialog;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Only the low three gravity bits are replaced and the other bits are kept: a
                // gravity of 0x13 with value 5 becomes 0x10 | 5 = 0x15.
                dialog.style.gravity = (dialog.style.gravity & ~7) | value;
                dialog.updatePreview();
                dialog.showTextPanel();
                return;
            case 1:
                // Any value other than 2 shows the text panel.
                if (value == 2) dialog.showFontPanel();
                else dialog.showTextPanel();
                return;
            // Every kind other than 0 and 1 is treated as a font style choice.
            default:
                dialog.style.fontStyle = value;
                dialog.updatePreview();
                dialog.showFontPanel();
        }
    }
}
