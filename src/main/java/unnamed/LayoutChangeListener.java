package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Kind 6: when the layer editor's content changes size (keyboard, insets), the open panel gets
 * its height clamped again to the space there is. Kind 2: the v2 editor's preview lays its video
 * out again.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    private final int kind;
    private final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 2 relays every layout change, even ones that keep the same size.
        if (kind == 2) {
            ((AnimatedV2PreviewView) target).updateVideoLayout();
            return;
        }
        StaticStickerEditorProActivity activity = (StaticStickerEditorProActivity) target;
        // Only a height change matters, and with no panel open there is nothing to clamp.
        if (activity.panelLayout == null || bottom - top == oldBottom - oldTop) return;
        // Posted, so the clamp runs after the current layout pass has finished.
        view.post(() -> {
            // The panel may have closed before the posted code runs.
            if (activity.panelLayout == null) return;
            int height = activity.clampPanelHeight(activity.panelHeight);
            activity.panelLayout.getLayoutParams().height = height;
            if (!activity.panelOverlay) {
                // The image panel's sheet is the panel plus the gap over the tool bar.
                FrameLayout.LayoutParams sheet = (FrameLayout.LayoutParams) activity.sheetContainer.getLayoutParams();
                sheet.height = height + ViewFactory.dp(activity, 84);
            }
            // Requested in overlay mode too, where only the panel's height changed.
            activity.sheetContainer.requestLayout();
        });
    }
}
