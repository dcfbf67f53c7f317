package unnamed;

import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Seek bar listener; {@code kind} selects which editor and value it drives. Any kind but 0 and 1:
 * the layer editor's image opacity. Kinds 0 and 1 (the animated editor's stroke width) stand in
 * StrokeWidthSeekListenerCases until that editor is built.
 */
public final class StrokeWidthSeekListener
        implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final Object view;
    public final AppCompatActivity activity;

    /**
     * Kinds 0 and 1 need an AnimatedStickerEditorV2Activity and a TextView target. Any other kind
     * needs a StaticStickerEditorProActivity and a BaseImageLayer target, or the casts throw
     * ClassCastException.
     */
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
        switch (kind) {
            default:
                ((StaticStickerEditorProActivity) activity).pushHistory();
                return;
        }
    }
}
