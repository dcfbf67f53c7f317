package unnamed;

import android.view.View;

/** Kind 0: the text dialog's border switch; on gives a 3 wide border, off none. */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final StickerTextEditorDialog2 dialog;
    public final boolean enabled;

    public ToggleClickListener(int kind, StickerTextEditorDialog2 dialog, boolean enabled) {
        this.kind = kind;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
        // enabled true sets width 0 and false sets 3. The preview is redrawn, then the text panel
        // is shown.
        dialog.style.strokeWidth = enabled ? 0f : 3f;
        dialog.updatePreview();
        dialog.showTextPanel();
    }
}
