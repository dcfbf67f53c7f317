/*
 * Handles taps on a layer's row in the layer editor's layers panel.
 */
package unnamed;

import android.view.View;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/** The layers panel's rows by kind: 0 shows or hides the layer, 1 selects it. */
public final class LayerActionListener implements View.OnClickListener {

    private final StaticStickerEditorProActivity activity;
    private final Layer layer;
    private final int kind;

    public LayerActionListener(StaticStickerEditorProActivity activity, Layer layer, int kind) {
        this.activity = activity;
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Toggling visibility redraws the scene and pushes a history entry. Any nonzero kind
        // selects the layer through the scene view by its id.
        if (kind == 0) {
            layer.visible = !layer.visible;
            activity.sceneView.invalidate();
            activity.pushHistory();
        } else {
            activity.sceneView.selectLayer(layer.id);
        }
        // Both kinds end by calling showLayersPanel again, so the panel is shown after the change.
        activity.showLayersPanel();
    }
}
