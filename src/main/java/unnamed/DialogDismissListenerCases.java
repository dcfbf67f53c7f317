package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

/** The part of DialogDismissListener that is not in the build yet (the animated editor's bottom
 * panels, kinds other than 0, whose BottomPanelDialog comes later); this file stays out of the build. It moves back into
 * DialogDismissListener as its job lands. */
final class DialogDismissListenerCases {
    public final int kind;
    public final AnimatedStickerEditorV2Activity activity;
    public final Dialog dialog;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AnimatedStickerEditorV2Activity editor = this.activity;
        int n;
        switch (this.kind) {
            default: {
                // Any kind other than 0 assumes a BottomPanelDialog; another type throws
                // ClassCastException.
                BottomPanelDialog bottomPanelDialog = (BottomPanelDialog)this.dialog;
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                // The reference is cleared only if it still points at this dialog, so a newer
                // panel opened meanwhile is kept.
                if (editor.bottomPanel == bottomPanelDialog) {
                    editor.bottomPanel = null;
                }
                if (editor.isFinishing()) {
                    return;
                }
                if (editor.isDestroyed()) {
                    return;
                }
                editor.updateToolbarState();
                return;
            }
        }
    }
}
