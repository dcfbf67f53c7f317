package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

/** The part of DialogDismissListener that is not in the build yet (the animated editor's panels,
 * whose editor comes later); this file stays out of the build. It moves back into
 * DialogDismissListener as its job lands. */
final class DialogDismissListenerCases {
    public final int kind;
    public final AnimatedStickerEditorV2Activity activity;
    public final Dialog dialog;

    public DialogDismissListener(AnimatedStickerEditorV2Activity animatedStickerEditorV2Activity, Dialog dialog, int n) {
        this.kind = n;
        this.activity = animatedStickerEditorV2Activity;
        this.dialog = dialog;
    }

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
            case 0: 
        }
        // Kind 0 handles the text editor dialog held in elementPanel.
        StickerTextEditorDialog2 stickerTextEditorDialog2 = (StickerTextEditorDialog2)this.dialog;
        n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
        if (editor.elementPanel == stickerTextEditorDialog2) {
            editor.elementPanel = null;
        }
        if (editor.isFinishing() || editor.isDestroyed()) return;
        editor.updateToolbarState();
    }
}
