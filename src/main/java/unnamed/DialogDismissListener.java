package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Clears the editor's reference to the closing dialog, then refreshes the toolbar if the activity
 * is still live. The layer editor (kind 0, its text dialog): refreshes the selection's controls.
 * The animated editor's kind 0: its text dialog (elementPanel); its other kinds: its bottom panel
 * (bottomPanel).
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final AppCompatActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(StaticStickerEditorProActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = null;
    }

    public DialogDismissListener(AnimatedStickerEditorV2Activity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (activity instanceof StaticStickerEditorProActivity) {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            ((StaticStickerEditorProActivity) activity).refreshSelectionUi();
            return;
        }
        AnimatedStickerEditorV2Activity editor = (AnimatedStickerEditorV2Activity) this.activity;
        switch (this.kind) {
            default: {
                // Any kind other than 0 assumes a BottomPanelDialog; another type throws
                // ClassCastException.
                BottomPanelDialog panel = (BottomPanelDialog)this.dialog;
                // The reference is cleared only if it still points at this dialog, so a newer
                // panel opened meanwhile is kept.
                if (editor.bottomPanel == panel) {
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
        StickerTextEditorDialog2 textDialog = (StickerTextEditorDialog2)this.dialog;
        if (editor.elementPanel == textDialog) {
            editor.elementPanel = null;
        }
        if (editor.isFinishing() || editor.isDestroyed()) return;
        editor.updateToolbarState();
    }
}
