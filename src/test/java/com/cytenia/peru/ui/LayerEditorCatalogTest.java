/*
 * Robolectric tests for the editor's sticker catalogue. The first test checks how the test server
 * pages editor stickers by offset and filters them by query. The second drives the editor from its
 * elements tool through the stickers sheet into the catalogue picker dialog, searches there, and
 * adds a sticker as a layer. The third checks that the home drawer starts the editor. All three
 * use the server and the await and findText helpers that come from ServerTest.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.cytenia.peru.entity.EditorStickerApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppComponent;
import unnamed.AppHolder;
import unnamed.BaseImageLayer;
import unnamed.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LayerEditorCatalogTest extends ServerTest {

    /**
     * Casts each element to EditorStickerApi and keeps the ids in list order, so the assertions
     * also check ordering; an element of any other type throws ClassCastException.
     */
    private static List<Integer> ids(List<?> stickers) {
        List<Integer> ids = new ArrayList<>();
        for (Object sticker : stickers) ids.add(((EditorStickerApi) sticker).getId());
        return ids;
    }

    @Test
    public void theServerAnswersEditorStickersByOffsetAndQuery() throws Exception {
        AppComponent api = AppHolder.getInstance().getComponent();
        // The assertions show pages of four: offset 0 gives 1–4, offset 4 gives 5–8, and offset 8
        // gives only the last two, 9 and 10. Offset 12 is past the end and gives an empty list
        // rather than null.
        assertEquals(Arrays.asList(1, 2, 3, 4), ids(api.getEditorStickers(0, null).execute().body()));
        assertEquals(Arrays.asList(5, 6, 7, 8), ids(api.getEditorStickers(4, null).execute().body()));
        assertEquals(Arrays.asList(9, 10), ids(api.getEditorStickers(8, null).execute().body()));
        assertTrue(api.getEditorStickers(12, null).execute().body().isEmpty());
        // "Square" matches 2, 5 and 10, and "square" at offset 2 skips the first two matches (2
        // and 5) and leaves 10. So the match ignores case, and the offset counts within the
        // filtered results.
        assertEquals(Arrays.asList(2, 5, 10), ids(api.getEditorStickers(0, "Square").execute().body()));
        assertEquals(Arrays.asList(10), ids(api.getEditorStickers(2, "square").execute().body()));
    }

    @Test
    public void theCataloguePickerListsPagesFiltersAndAddsAStickerAsALayer() {
        // setup() runs create, start and resume, so the tool views exist before they are clicked.
        StaticStickerEditorProActivity editor = Robolectric.buildActivity(StaticStickerEditorProActivity.class).setup().get();
        editor.elementsTool.performClick();
        findText(editor.sheetContainer, editor.getString(R.string.pro2_elements_stickers)).performClick();
        findText(editor.sheetContainer, editor.getString(R.string.pro2_elements_catalog_compact)).performClick();
        // The picker is whatever dialog was shown last, so it has to be read straight after the
        // click that opens it.
        ConfirmDialog picker = (ConfirmDialog) ShadowDialog.getLatestDialog();

        // The first page comes, then the next ones while the grid has room, until an empty page.
        await(() -> !picker.hasMore && !picker.loading);
        // Ten ids across three pages (4 + 4 + 2) show that the picker kept loading until the empty
        // page. Once hasMore is false, the load-more button is hidden.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), ids(picker.stickers));
        assertEquals(10, picker.adapter.getItemCount());
        assertEquals(View.GONE, picker.loadMoreButton.getVisibility());

        // Submitting "red" through the search IME action makes the picker list again from the
        // start with the filter, which gives stickers 1 and 9.
        picker.searchInput.setText("red");
        picker.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !picker.hasMore && !picker.loading);
        assertEquals(Arrays.asList(1, 9), ids(picker.stickers));
        assertEquals(2, picker.adapter.getItemCount());

        // A view holder exists only after the grid has laid out that position, so the test waits
        // before clicking.
        await(() -> picker.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is sticker 9. The dialog closes at once, but the layer arrives
        // asynchronously, hence the await on the layer count.
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(picker.isShowing());
        await(() -> editor.currentScene.layers.size() == 1);
        // The added layer must be an image layer with a decoded bitmap. It must not be the primary
        // layer, and it must count as an internal sticker.
        BaseImageLayer sticker = (BaseImageLayer) editor.currentScene.layers.get(0);
        assertNotNull(sticker.bitmap);
        assertFalse(sticker.primary);
        assertTrue(StaticStickerEditorProActivity.isInternalSticker(sticker));
        assertEquals(1, editor.countStickers(true));
    }

    @Test
    public void theDrawerOpensTheLayerEditorInNormalMode() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_sticker_editor));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(StaticStickerEditorProActivity.class.getName(), started.getComponent().getClassName());
        // The intent the drawer built, passed to a fresh editor, leaves productionMode false.
        assertFalse(Robolectric.buildActivity(StaticStickerEditorProActivity.class, started).setup().get().productionMode);
    }
}
