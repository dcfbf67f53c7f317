/*
 * Routes one click listener to either the layer editor or the catalogue sticker picker, chosen by
 * which constructor filled in its owner. The picker's buttons are handled first and return at
 * once. The editor's buttons open tools and panels, step through undo history, export, or reorder
 * the layers of the current scene. Edits that change the scene then redraw it and call pushHistory
 * so that undo can reach the new state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

import java.util.UUID;

/**
 * The layer editor's buttons by kind: 0 image tool, 1 text tool, 2 emoji tool, 3 elements tool,
 * 4 layers tool, 5 full text edit, 6 close, 7 undo, 8 redo, 9 export, 10 add an image, 11 and 17
 * close the panel, 12 catalogue stickers, 13 duplicate, 14 to front, 15 to back, 16 delete the
 * selected layer, 18 add or change the primary image. The catalogue picker's buttons (a
 * ConfirmDialog target): 0 back, 1 more, 2 recent, 3 search.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * These are the emoji offered in the emoji panel's grid, in the order they are shown.
     */
    private static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83E\uDD73",
            "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDE4F", "\uD83D\uDD25", "\u2764\uFE0F", "\u2B50",
            "\uD83C\uDF89", "\uD83D\uDCAF", "\uD83D\uDC40", "\uD83D\uDC31", "\uD83D\uDC36", "\uD83C\uDF55"};

    private final StaticStickerEditorProActivity activity;
    private final ConfirmDialog dialog;
    private final int kind;

    public ButtonClickListener(StaticStickerEditorProActivity activity, int kind) {
        this.activity = activity;
        this.dialog = null;
        this.kind = kind;
    }

    public ButtonClickListener(ConfirmDialog dialog, int kind) {
        this.activity = null;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog constructor sets dialog, so a non-null value means this is a picker
        // button.
        if (dialog != null) {
            if (kind == 0) dialog.dismiss();
            else if (kind == 1) dialog.loadNextPage();
            else if (kind == 2) {
                // Clears the search field and runs a search with an empty query.
                dialog.searchInput.setText("");
                dialog.search("");
            } else dialog.onSearchSubmit();
            return;
        }
        StaticStickerEditorProActivity a = activity;
        Scene scene = a.currentScene;
        // Can be null; the layer actions below check for this before they use it.
        Layer selected = a.sceneView.getSelectedLayer();
        switch (kind) {
            case 0:
                a.onImageToolClicked();
                return;
            case 1:
                a.hidePanel();
                a.showTextEditor(new TextLayer(), true);
                return;
            case 2:
                showEmojiPanel(a);
                return;
            case 3:
                a.showElementsPanel();
                return;
            case 4:
                a.showLayersPanel();
                return;
            case 5:
                if (selected instanceof TextLayer) a.showTextEditor((TextLayer) selected, false);
                return;
            case 6:
                a.confirmExit();
                return;
            case 7:
            case 8:
                // The top of undoStack is the state on screen: undo moves it to redoStack, redo
                // moves it back; a copy of the new top goes on screen.
                if (kind == 7 ? a.undoStack.size() <= 1 : a.redoStack.isEmpty()) return;
                if (kind == 7) a.redoStack.push(a.undoStack.pop());
                else a.undoStack.push(a.redoStack.pop());
                a.hidePanel();
                // The copy goes on screen rather than the stack entry itself, and the result is
                // saved as a draft.
                a.currentScene = a.undoStack.peek().copy();
                a.sceneView.setScene(a.currentScene);
                a.refreshSelectionUi();
                a.saveDraftAsync();
                return;
            case 9:
                // A nonzero request id blocks a second export while one is still running.
                if (a.activeRequestId != 0L) return;
                a.hidePanel();
                // The scene is rendered onto a fixed 512 by 512 canvas, and that bitmap is what
                // gets exported.
                Bitmap output = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
                a.sceneView.drawScene(new Canvas(output));
                a.exportImageAsync("sticker_pro2", null, output, a.beginLoading(R.string.pro2_exporting));
                return;
            case 10:
                a.hidePanel();
                a.stickerPickLauncher.launch(null);
                return;
            case 12:
                a.hidePanel();
                DialogHolder holder = new DialogHolder(a);
                ConfirmDialog picker = new ConfirmDialog(a, holder);
                holder.dialog = picker;
                a.exportHolder = holder;
                picker.show();
                return;
            case 13:
            case 14:
            case 15:
            case 16:
                if (selected == null) return;
                int index = scene.layers.indexOf(selected);
                if (kind == 13) {
                    Layer copy = selected.copy();
                    copy.id = UUID.randomUUID().toString();
                    // The copy is offset by 24 but capped at 488; for example, an x of 470 becomes
                    // 488 rather than 494.
                    copy.x = Math.min(488f, copy.x + 24f);
                    copy.y = Math.min(488f, copy.y + 24f);
                    // The copy is inserted just above the original.
                    scene.layers.add(index + 1, copy);
                    a.sceneView.selectLayer(copy.id);
                } else {
                    // Every reorder first removes the layer; for delete (kind 16) it is not put
                    // back, and the selection is cleared.
                    scene.layers.remove(index);
                    // The primary image stays at the bottom (Scene.normalize).
                    if (kind == 14) scene.layers.add(selected);
                    else if (kind == 15) scene.layers.add(0, selected);
                    else a.sceneView.selectLayer(null);
                }
                a.sceneView.invalidate();
                // The changed scene is recorded so that undo can return to the state before it.
                a.pushHistory();
                a.showLayersPanel();
                return;
            case 18:
                a.hidePanel();
                a.imagePickLauncher.launch(null);
                return;
            // Kinds 11 and 17, and any other unlisted kind, only close the panel.
            default:
                a.hidePanel();
        }
    }

    private static void showEmojiPanel(StaticStickerEditorProActivity a) {
        a.selectTool(a.emojiTool);
        a.sceneView.setBaseImageEditMode(false);
        LinearLayout panel = a.panel(R.string.pro2_tool_emoji);
        GridLayout grid = new GridLayout(a);
        grid.setColumnCount(6);
        for (String emoji : EMOJIS) {
            TextView button = ViewFactory.createText(a, emoji, 26f, 0xFF17181A, false);
            button.setGravity(Gravity.CENTER);
            // A tap adds a new emoji layer on top, closes the panel, selects the layer and records
            // it for undo.
            button.setOnClickListener(v -> {
                EmojiLayer layer = new EmojiLayer(emoji);
                a.currentScene.layers.add(layer);
                a.hidePanel();
                a.sceneView.selectLayer(layer.id);
                a.pushHistory();
            });
            // A column weight of 1 together with a width of 0 makes the six columns share the row
            // width evenly.
            grid.addView(button, new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)));
            button.getLayoutParams().height = ViewFactory.dp(a, 52);
            button.getLayoutParams().width = 0;
        }
        ScrollView scroll = new ScrollView(a);
        scroll.addView(grid);
        // A height of 0 with weight 1 lets the scroll view fill the panel's remaining space.
        panel.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        a.showPanel(panel, ViewFactory.dp(a, 300));
    }
}
