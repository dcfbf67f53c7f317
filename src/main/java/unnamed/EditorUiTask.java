/*
 * Performs one follow-up step on an AnimatedStickerEditorV2Activity, chosen by kind from 0 to 12.
 * The steps cover layer syncing with dialog dismissal, seeking the preview, text alignment, layout
 * and toolbar refresh, and error reporting. Each case from 0 to 12 returns inside the switch. Only
 * a kind outside that range reaches the code after it, which dismisses confirmDialog2 and clears
 * the field. Several cases check isFinishing and isDestroyed before touching views or showing a
 * Toast, so a task that arrives after the activity starts closing skips that UI work.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;
import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;

public final class EditorUiTask implements Runnable {
    public final int kind;
    public final AnimatedStickerEditorV2Activity editor;

    public EditorUiTask(AnimatedStickerEditorV2Activity activity, int kind) {
        this.kind = kind;
        this.editor = activity;
    }

    @Override
    public final void run() {
        AnimatedStickerEditorV2Activity editor = this.editor;
        switch (this.kind) {
            case 12: {
                editor.syncEmojiLayers();
                editor.commitEditState();
                editor.dismissElementsDialog();
                return;
            }
            case 11: {
                // The seek needs both a player and the prepared flag. Any Throwable from the
                // player is swallowed so it never escapes this runnable.
                if (editor.isFinishing() || editor.isDestroyed()) return;
                AnimatedV2PreviewView previewView = editor.previewView;
                try {
                    MediaPlayer mediaPlayer = previewView.player;
                    if (mediaPlayer != null && previewView.prepared) {
                        // trimStart is narrowed to the int that seekTo takes.
                        mediaPlayer.seekTo((int) previewView.trimStart);
                    }
                }
                catch (Throwable throwable) {
                    // ignored
                }
                return;
            }
            case 10: {
                // Cases 8, 9 and 10 give left, centre and right alignment. Left and right are
                // combined with CENTER_VERTICAL, while Gravity.CENTER already includes both the
                // vertical and horizontal centre.
                editor.applyTextAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                return;
            }
            case 9: {
                editor.applyTextAlignment(Gravity.CENTER);
                return;
            }
            case 8: {
                editor.applyTextAlignment(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                return;
            }
            case 7: {
                // The font label is hidden and its alpha and scale are restored to 1. The toolbar
                // refresh that follows needs editorState to be set and the activity to be live.
                editor.fontLabelView.setVisibility(View.GONE);
                editor.fontLabelView.setAlpha(1.0f);
                editor.fontLabelView.setScaleX(1.0f);
                editor.fontLabelView.setScaleY(1.0f);
                if (editor.editorState == null) return;
                if (editor.isFinishing() || editor.isDestroyed()) return;
                editor.updateToolbarState();
                return;
            }
            case 6: {
                // Case 6 is case 5 plus a toolbar refresh, which is skipped while editorState is
                // null.
                editor.updateLayout();
                if (editor.editorState == null) return;
                editor.updateToolbarState();
                return;
            }
            case 5: {
                editor.updateLayout();
                return;
            }
            case 4: {
                editor.syncStickerLayers();
                editor.commitEditState();
                // Case 4 dismisses the confirm dialog only when it exists and is showing.
                android.app.Dialog confirmDialog = editor.confirmDialog;
                if (confirmDialog == null) return;
                if (!confirmDialog.isShowing()) return;
                editor.confirmDialog.dismiss();
                return;
            }
            case 3: {
                // Both flags are cleared before the liveness checks, so they are reset even when
                // the activity is closing.
                editor.dirty = false;
                editor.dirty2 = false;
                if (editor.isFinishing()) return;
                if (editor.isDestroyed()) return;
                editor.setProgressVisible(false);
                editor.countLabelView.setText(R.string.v2_anim_sticker_download_error);
                Toast.makeText(editor, R.string.v2_anim_sticker_download_error, Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                // Case 2 closes the layers dialog only when bottomToolbar is non-null and
                // dismissing is false.
                editor.syncStickerLayers();
                editor.commitEditState();
                if (editor.bottomToolbar == null) return;
                if (editor.dismissing) return;
                editor.dismissLayersDialog();
                return;
            }
            case 1: {
                // Case 1 works like case 12, but it syncs sticker layers instead of emoji layers
                // and rebuilds the sticker strip before committing.
                editor.syncStickerLayers();
                editor.buildStickerStrip();
                editor.commitEditState();
                editor.dismissElementsDialog();
                return;
            }
            case 0: {
                // Case 0 clears only dirty2, while case 3 clears both flags. Each case shows its
                // own error string as a Toast.
                editor.dirty2 = false;
                if (editor.isFinishing()) return;
                if (editor.isDestroyed()) return;
                editor.setProgressVisible(false);
                Toast.makeText(editor, R.string.v2_anim_image_error, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Reached only for a kind outside 0 to 12. The dialog is dismissed only if it is showing,
        // and any Throwable, including a failed cast to AppDialog, is swallowed. confirmDialog2 is
        // set to null in either case.
        ProgressDialogHelper progressDialog = editor.confirmDialog2;
        if (progressDialog == null) return;
        try {
            AppDialog dialog = (AppDialog) progressDialog.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        catch (Throwable throwable) {
            // ignored
        }
        editor.confirmDialog2 = null;
    }
}
