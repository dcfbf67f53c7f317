package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;
import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;

/**
 * Runs one editor UI action chosen by kind; kinds without a case, 13 and up or negative, dismiss
 * the second confirm dialog.
 */
public final class EditorUiTask implements Runnable {
    public final int kind;
    public final AnimatedStickerEditorV2Activity editor;

    public EditorUiTask(AnimatedStickerEditorV2Activity activity, int n) {
        this.kind = n;
        this.editor = activity;
    }

    @Override
    public final void run() {
        AnimatedStickerEditorV2Activity animatedStickerEditorV2Activity = this.editor;
        int n;
        // Every numbered case returns, so only kinds without a case reach the code after the
        // switch.
        switch (this.kind) {
            case 12: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.syncEmojiLayers();
                animatedStickerEditorV2Activity.commitEditState();
                animatedStickerEditorV2Activity.dismissElementsDialog();
                return;
            }
            case 11: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                // The player is left alone once the activity is finishing or destroyed.
                if (animatedStickerEditorV2Activity.isFinishing() || animatedStickerEditorV2Activity.isDestroyed()) return;
                AnimatedV2PreviewView previewView = animatedStickerEditorV2Activity.previewView;
                try {
                    MediaPlayer mediaPlayer = previewView.player;
                    // Seeks only on a prepared player; the cast to int cuts off positions beyond
                    // the int range. Any error from the player is swallowed.
                    if (mediaPlayer != null && previewView.prepared) {
                        mediaPlayer.seekTo((int) previewView.trimStart);
                    }
                }
                catch (Throwable throwable) {
                    // ignored
                }
                return;
            }
            case 10: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                // Kinds 8, 9 and 10 differ only in the alignment value passed.
                animatedStickerEditorV2Activity.applyTextAlignment(21);
                return;
            }
            case 9: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.applyTextAlignment(17);
                return;
            }
            case 8: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.applyTextAlignment(19);
                return;
            }
            case 7: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                // The label is hidden and its alpha and scale reset to 1 before the state checks,
                // so the reset happens even when the toolbar update is skipped.
                animatedStickerEditorV2Activity.fontLabelView.setVisibility(8);
                animatedStickerEditorV2Activity.fontLabelView.setAlpha(1.0f);
                animatedStickerEditorV2Activity.fontLabelView.setScaleX(1.0f);
                animatedStickerEditorV2Activity.fontLabelView.setScaleY(1.0f);
                // The toolbar update needs editor state and a live activity.
                if (animatedStickerEditorV2Activity.editorState == null) return;
                if (animatedStickerEditorV2Activity.isFinishing() || animatedStickerEditorV2Activity.isDestroyed()) return;
                animatedStickerEditorV2Activity.updateToolbarState();
                return;
            }
            case 6: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.updateLayout();
                if (animatedStickerEditorV2Activity.editorState == null) return;
                animatedStickerEditorV2Activity.updateToolbarState();
                return;
            }
            case 5: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.updateLayout();
                return;
            }
            case 4: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.syncStickerLayers();
                animatedStickerEditorV2Activity.commitEditState();
                android.app.Dialog confirmDialog = animatedStickerEditorV2Activity.confirmDialog;
                if (confirmDialog == null) return;
                if (!confirmDialog.isShowing()) return;
                animatedStickerEditorV2Activity.confirmDialog.dismiss();
                return;
            }
            case 3: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                // Both flags are cleared before the liveness checks, so they reset even when the
                // activity is going away.
                animatedStickerEditorV2Activity.dirty = false;
                animatedStickerEditorV2Activity.dirty2 = false;
                if (animatedStickerEditorV2Activity.isFinishing()) return;
                if (animatedStickerEditorV2Activity.isDestroyed()) return;
                animatedStickerEditorV2Activity.setProgressVisible(false);
                animatedStickerEditorV2Activity.countLabelView.setText(R.string.v2_anim_sticker_download_error);
                Toast.makeText(animatedStickerEditorV2Activity, R.string.v2_anim_sticker_download_error, 1).show();
                return;
            }
            case 2: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.syncStickerLayers();
                animatedStickerEditorV2Activity.commitEditState();
                // The layers dialog is dismissed only when a bottom toolbar exists and no dismiss
                // is already under way.
                if (animatedStickerEditorV2Activity.bottomToolbar == null) return;
                if (animatedStickerEditorV2Activity.dismissing) return;
                animatedStickerEditorV2Activity.dismissLayersDialog();
                return;
            }
            case 1: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.syncStickerLayers();
                animatedStickerEditorV2Activity.buildStickerStrip();
                animatedStickerEditorV2Activity.commitEditState();
                animatedStickerEditorV2Activity.dismissElementsDialog();
                return;
            }
            case 0: {
                n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
                animatedStickerEditorV2Activity.dirty2 = false;
                if (animatedStickerEditorV2Activity.isFinishing()) return;
                if (animatedStickerEditorV2Activity.isDestroyed()) return;
                animatedStickerEditorV2Activity.setProgressVisible(false);
                Toast.makeText(animatedStickerEditorV2Activity, R.string.v2_anim_image_error, 1).show();
                return;
            }
        }
        n = AnimatedStickerEditorV2Activity.TEXT_TAB_ID;
        ProgressDialogHelper progressDialog = animatedStickerEditorV2Activity.confirmDialog2;
        if (progressDialog == null) return;
        // The field is set to null even when the dismiss throws, so a later call never dismisses
        // the same helper twice.
        try {
            AppDialog dialog = (AppDialog) progressDialog.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        catch (Throwable throwable) {
            // ignored
        }
        animatedStickerEditorV2Activity.confirmDialog2 = null;
    }
}
