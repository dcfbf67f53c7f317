package unnamed;

import android.content.DialogInterface;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Clears the editor's reference to the closing dialog, then refreshes the toolbar if the activity
 * is still live. The layer editor (kind 0, its text dialog): refreshes the selection's controls.
 * The animated editor's kinds stand in DialogDismissListenerCases until that editor is built.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final StaticStickerEditorProActivity activity;

    public DialogDismissListener(StaticStickerEditorProActivity activity, int n) {
        this.kind = n;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.refreshSelectionUi();
    }
}
