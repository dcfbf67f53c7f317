/*
 * Turns slider progress into the dialog's style values and redraws the preview on every change,
 * whether the user or code moved the slider.
 */
package unnamed;

import android.widget.SeekBar;

/** The text dialog's sliders: kind 0 the size (16 + progress), kind 1 the border width (progress / 2). */
public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerTextEditorDialog2 dialog;
    public final int kind;

    public SeekChangeListener(StickerTextEditorDialog2 dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For kind 0, progress 20 gives size 36. Any other kind takes the else branch, where
        // progress 5 gives width 2.5.
        if (kind == 0) dialog.style.textSize = 16 + progress;
        else dialog.style.strokeWidth = progress / 2.0f;
        dialog.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
