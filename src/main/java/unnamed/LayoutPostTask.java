package unnamed;

import android.view.View;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/** Kind 5: once the layer editor's quick text size panel is laid out, it shows the selection's size. */
public final class LayoutPostTask implements Runnable {

    private final StaticStickerEditorProActivity activity;

    public LayoutPostTask(int kind, StaticStickerEditorProActivity activity, View view) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs when posted, after the panel has been laid out, so the refresh sees its sizes.
        activity.refreshSelectionUi();
    }
}
