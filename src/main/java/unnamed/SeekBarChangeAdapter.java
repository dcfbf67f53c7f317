package unnamed;

import android.widget.SeekBar;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.cytenia.peru.editor.v2.PrepareImageV2Activity;

/**
 * Seek bar listener by kind. Kind 2: the prepare editor's brush size, progress + 8 image pixels.
 * Kind 4: the layer editor's quick text size, progress + 18, an undo step when let go.
 */
public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {

    private final int kind;
    private final Object target;

    public SeekBarChangeAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 4) {
            StaticStickerEditorProActivity editor = (StaticStickerEditorProActivity) target;
            // The selection is read at each change, so the bar acts on whichever layer is selected
            // now.
            Layer selected = editor.sceneView.getSelectedLayer();
            // Only the user's moves count: refreshSelectionUi sets the bar from the layer's size.
            if (fromUser && selected instanceof TextLayer) {
                ((TextLayer) selected).textSize = progress + 18;
                editor.sceneView.invalidate();
            }
            return;
        }
        if (kind != 2) return;
        PrepareImageV2Activity activity = (PrepareImageV2Activity) target;
        // Progress 0 gives the smallest brush, 8 pixels; progress 42 gives 50.
        int size = progress + 8;
        activity.imageView.setBrushSize(size);
        activity.brushValue.setText(String.valueOf(size));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One undo step per drag, taken on release, not one per change of progress.
        if (kind == 4) ((StaticStickerEditorProActivity) target).pushHistory();
    }
}
