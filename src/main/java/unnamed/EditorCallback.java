package unnamed;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * The layer editor's text dialog hands back its edited copy here: it replaces the layer of the
 * same id, or (a new text) goes on top; blank text is dropped. The layer is selected and the change
 * becomes an undo step.
 */
public final class EditorCallback {

    private final StaticStickerEditorProActivity activity;

    public EditorCallback(StaticStickerEditorProActivity activity, boolean created) {
        this.activity = activity;
    }

    public void onTextEdited(TextLayer edited) {
        // Null, empty or whitespace-only text ends here, with no layer change and no undo step.
        if (edited.text == null || edited.text.trim().isEmpty()) return;
        Scene scene = activity.currentScene;
        int index = scene.indexOfLayer(edited.id);
        // Replacing in place keeps the layer's stacking position; a new layer goes last, on top.
        if (index >= 0) scene.layers.set(index, edited);
        else scene.layers.add(edited);
        activity.sceneView.selectLayer(edited.id);
        // Pushed after selection, once the scene holds the edit.
        activity.pushHistory();
    }
}
