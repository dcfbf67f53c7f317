/*
 * Each instance binds one text layer to one animated editor activity. A click runs the editor
 * steps chosen by action: either it selects the layer and opens a panel, or it sets the layer's
 * colour.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

/**
 * Click handler for a text layer; {@code action} selects what a click does.
 */
public final class StickerEditorClickListener
        implements View.OnClickListener {

    public final int action;
    public final AnimatedStickerEditorV2Activity activity;
    public final OverlayTextView layer;

    public StickerEditorClickListener(AnimatedStickerEditorV2Activity activity, OverlayTextView layer, int action) {
        this.action = action;
        this.activity = activity;
        this.layer = layer;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Only action 0 calls commitText before the selection moves to this layer.
                activity.commitText();
                // Selecting text clears any emoji selection; the editor state, when present, is
                // switched to the text tab and filled from this layer.
                activity.selectedText = layer;
                activity.selectedEmoji = null;
                activity.clearSelection();
                if (activity.editorState != null) {
                    activity.editorState.tab = "text";
                    activity.saveTextToState(layer);
                }
                activity.canvasLayout.addLayer(layer);
                activity.syncTextEditor();
                activity.refreshTextPanel();
                activity.updatePreviewText();
                // A pendingText equal to styles opens the property panel; any other value,
                // including null, opens the fonts panel.
                if ("styles".equals(activity.pendingText)) {
                    activity.buildPropertyPanel();
                    return;
                } else {
                    activity.showFontsPanel();
                    return;
                }
            }
            // Like action 0 but without commitText or the text-editor sync and preview steps; it
            // rebuilds the chips and options panel instead.
            case 1: {
                activity.selectedText = layer;
                activity.selectedEmoji = null;
                activity.clearSelection();
                if (activity.editorState != null) {
                    activity.editorState.tab = "text";
                    activity.saveTextToState(layer);
                }
                activity.canvasLayout.addLayer(layer);
                activity.buildTextChips();
                // Uses the editor state's font name, or the literal font when there is no state.
                activity.buildOptionsPanel(activity.editorState != null ? activity.editorState.fontName : "font");
                return;
            }
            case 2: {
                // Cases 2, 3 and the default colour the text transparent, white and black.
                activity.setLayerColor(layer, Color.TRANSPARENT);
                return;
            }
            case 3: {
                activity.setLayerColor(layer, Color.WHITE);
                return;
            }
            default: {
                activity.setLayerColor(layer, Color.BLACK);
                return;
            }
        }
    }
}
