package unnamed;

import android.view.View;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/** Kind 3: the layer editor's elements panel shows the tab given (images or stickers). */
public final class TabClickListener implements View.OnClickListener {

    private final StaticStickerEditorProActivity activity;
    private final int tab;

    public TabClickListener(StaticStickerEditorProActivity activity, int tab, int kind) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        // The tab is stored first, so any read of elementsTab during showElementsPanel gets the
        // new value.
        activity.elementsTab = tab;
        activity.showElementsPanel();
    }
}
