/*
 * Turns seek bar movement into editor changes while dragging and persists them when the drag ends.
 * Kinds 0 and 1 write the animated editor's selected-text stroke width; other kinds write an image
 * layer's opacity and redraw the scene.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Seek bar listener; {@code kind} selects which editor and value it drives. Any kind but 0 and 1:
 * the layer editor's image opacity. Kinds 0 and 1: the animated editor's stroke width of the
 * selected text, shown in the TextView target.
 */
public final class StrokeWidthSeekListener
        implements SeekBar.OnSeekBarChangeListener {

    /**
     * Also decides how view and activity are cast, so a kind paired with the wrong editor or
     * target throws ClassCastException.
     */
    public final int kind;
    public final Object view;
    public final AppCompatActivity activity;

    public StrokeWidthSeekListener(AppCompatActivity activity, Object target, int kind) {
        this.kind = kind;
        this.view = target;
        this.activity = activity;
    }

    private void onBarIdle(SeekBar seekBar) {
    }

    private void onBarReset(SeekBar seekBar) {
    }

    private void onBarSettle(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        switch (kind) {
            // Kind 0 reacts to programmatic progress changes as well and refreshes the preview;
            // kind 1 reacts only to the user and skips the preview.
            case 0: {
                AnimatedStickerEditorV2Activity editor = (AnimatedStickerEditorV2Activity) activity;
                if (editor.selectedText != null) {
                    // Progress is halved, so progress 7 gives a width of 3.5, which is also shown
                    // through the format string.
                    float strokeWidth = progress / 2.0f;
                    editor.selectedText.setStrokeWidth(strokeWidth);
                    ((TextView) view).setText(
                            editor.getString(
                                    R.string.v2_anim_stroke_width_format,
                                    new Object[]{strokeWidth}));
                    editor.updatePreviewText();
                    return;
                }
                break;
            }
            case 1: {
                AnimatedStickerEditorV2Activity editor = (AnimatedStickerEditorV2Activity) activity;
                if (fromUser && editor.selectedText != null) {
                    float strokeWidth = progress / 2.0f;
                    editor.selectedText.setStrokeWidth(strokeWidth);
                    ((TextView) view).setText(
                            editor.getString(
                                    R.string.v2_anim_stroke_width_format,
                                    new Object[]{strokeWidth}));
                    return;
                }
                break;
            }
            default: {
                ((BaseImageLayer) view).opacity = Math.max(
                        0.05f,
                        progress / 100.0f);
                ((StaticStickerEditorProActivity) activity).sceneView.invalidate();
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        // Opacity kinds push one history entry per drag rather than per progress step; kinds 0 and
        // 1 fall through to save the selected text.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                ((StaticStickerEditorProActivity) activity).pushHistory();
                return;
        }
        AnimatedStickerEditorV2Activity editor = (AnimatedStickerEditorV2Activity) activity;
        // Without a selected text there is nothing to save; otherwise the layer state is saved,
        // the layers are synced and the edit is committed.
        if (editor.selectedText != null) {
            editor.saveTextToState(editor.selectedText);
            editor.syncTextLayers();
            editor.commitEditState();
        }
    }
}
