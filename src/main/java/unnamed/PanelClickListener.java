package unnamed;

import android.view.View;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

/**
 * The text dialog's buttons: 0 sends its layer back, 1 brings it forward, 2 closes the dialog,
 * 3 hands the style to the editor and closes, 4 opens or shuts the advanced section.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final StickerTextEditorDialog2 dialog;
    public final int code;

    public PanelClickListener(StickerTextEditorDialog2 dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        AnimatedStickerEditorV2Activity activity = (AnimatedStickerEditorV2Activity) dialog.host.activity;
        OverlayTextView overlay = (OverlayTextView) dialog.host.overlay;
        switch (code) {
            case 0:
            case 1:
                // The overlay is added to the canvas, then the selection moves one step: -1 for
                // code 0 and +1 for code 1.
                activity.canvasLayout.addLayer(overlay);
                activity.moveSelection(code == 0 ? -1 : 1);
                dialog.showTextPanel();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                activity.applyTextStyle(overlay, dialog.style);
                dialog.dismiss();
                return;
            // Any code above 3 toggles the advanced section, as 4 does.
            default:
                dialog.advancedExpanded = !dialog.advancedExpanded;
                dialog.showTextPanel();
        }
    }
}
