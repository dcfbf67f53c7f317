package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Kind 6: when the layer editor's content changes size (keyboard, insets), the open panel gets
 * its height clamped again to the space there is.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    private final StaticStickerEditorProActivity activity;

    public LayoutChangeListener(int kind, StaticStickerEditorProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (activity.panelLayout == null || bottom - top == oldBottom - oldTop) return;
        view.post(() -> {
            if (activity.panelLayout == null) return;
            int height = activity.clampPanelHeight(activity.panelHeight);
            activity.panelLayout.getLayoutParams().height = height;
            if (!activity.panelOverlay) {
                // The image panel's sheet is the panel plus the gap over the tool bar.
                FrameLayout.LayoutParams sheet = (FrameLayout.LayoutParams) activity.sheetContainer.getLayoutParams();
                sheet.height = height + ViewFactory.dp(activity, 84);
            }
            activity.sheetContainer.requestLayout();
        });
    }
}
