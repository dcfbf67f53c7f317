package unnamed;

/** A colour chosen in the text dialog: target 0 is the fill, 1 the border. */
public final class ColorChangeListener2 implements ColorTarget {
    public final StickerTextEditorDialog2 dialog;
    public final int target;

    public ColorChangeListener2(StickerTextEditorDialog2 dialog, int target) {
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public void onColorChanged(int color) {
        // Any target other than 0 sets the border colour.
        if (target == 0) dialog.style.fillColor = color;
        else dialog.style.strokeColor = color;
        // The preview is redrawn after either change.
        dialog.updatePreview();
    }
}
