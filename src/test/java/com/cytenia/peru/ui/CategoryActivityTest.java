/*
 * Checks the category screen against the stub server held by ServerTest: opening a category from
 * the home page, paging as the list scrolls, the empty and error states, and native-ad rows placed
 * by admin settings in the status_app preferences. Each test builds CategoryActivity with an id
 * and a title, waits for its packs list to reach a size, then reads names, categories or view
 * types from its StickerPack items.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CategoryActivityTest extends ServerTest {


    @Test
    public void categoriesPageOpensACategoryWithOnlyItsPacksNewestFirst() {
        // The splash finishes and starts home; its started intent is reused so home opens as it
        // would from the launcher.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((BubbleNavigationConstraintView) home.findViewById(R.id.top_navigation_constraint)).getChildAt(3).performClick();
        await(() -> findText(home.findViewById(R.id.recycler_view_categroies_fragment), "Funny") != null);

        ((View) findText(home.findViewById(R.id.recycler_view_categroies_fragment), "Funny").getParent()).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        await(() -> category.packs.size() == 4);
        assertEquals(List.of("Game Night", "Party Time", "Pixel Heroes", "Retro Laughs"), names(category));
        // Every pack shown must belong to category 2, the one that was opened.
        for (Object pack : category.packs) assertEquals(2, ((StickerPack) pack).packApi.getCategory().intValue());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAnEmptyOne() {
        CategoryActivity category = open(2);
        await(() -> category.packs.size() == 4);
        // A large scroll reaches the end of the list, which asks for the next page; the fifth pack
        // arrives from it.
        category.recyclerView.scrollBy(0, 100000);
        await(() -> category.packs.size() == 5);
        assertEquals("Daily Memes", names(category).get(4));
        // The following page is empty, so loading stops and the count stays at five.
        category.recyclerView.scrollBy(0, 100000);
        await(() -> !category.loading);
        assertEquals(5, category.packs.size());
    }

    @Test
    public void aCategoryWithoutPacksShowsTheEmptyStateAndBackLeaves() {
        // Category 4 has no packs, so the empty image shows and the list stays empty.
        CategoryActivity category = open(4);
        await(() -> category.emptyImage.getVisibility() == View.VISIBLE);
        assertTrue(category.packs.isEmpty());

        category.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(category.isFinishing());
    }

    @Test
    public void withTheServerDownTheErrorShowsAndRetryRecovers() throws Exception {
        // Stopping the server before opening makes the first load fail and shows the error layout.
        server.stop();
        CategoryActivity category = open(2);
        await(() -> category.errorLayout.getVisibility() == View.VISIBLE);

        // After a server is started again, retry loads the packs, shows the list again and hides
        // the error layout.
        server = StubServer.start(8089);
        category.retryButton.performClick();
        await(() -> category.packs.size() == 4);
        assertEquals(View.VISIBLE, category.recyclerView.getVisibility());
        assertEquals(View.GONE, category.errorLayout.getVisibility());
    }

    @Test
    public void nativeAdRowsFollowEveryConfiguredNumberOfPacksAndRefreshStartsOver() {
        // With ADMOB and a line count of 2, an ad row of view type 6 follows every two packs, so
        // four packs give six items.
        settings("ADMOB", "2");
        CategoryActivity category = open(2);
        await(() -> category.packs.size() == 6);
        List<Integer> types = new ArrayList<>();
        for (Object pack : category.packs) types.add(((StickerPack) pack).getViewType());
        assertEquals(List.of(1, 1, 6, 1, 1, 6), types);

        // Refreshing rebuilds the same six items and resets the paging offset to 0.
        new unnamed.RefreshListener(7, category).onRefresh();
        await(() -> !category.swipeRefresh.isRefreshing());
        assertEquals(6, category.packs.size());
        assertEquals(Integer.valueOf(0), category.offset);

        // Before the admin settings are stored, the line count keeps its default of 8.
        RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0).edit()
                .remove("ADMIN_NATIVE_TYPE").remove("ADMIN_NATIVE_LINES").commit();
        CategoryActivity fresh = open(2);
        await(() -> fresh.packs.size() == 4);
        // With 8 as the line count, four packs are fewer than one ad interval, so the list holds
        // only packs.
        assertEquals(Integer.valueOf(8), fresh.nativeAdLines);
    }

    /**
     * commit() writes synchronously, so an activity opened next reads these settings.
     */
    private static void settings(String nativeType, String lines) {
        RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0).edit()
                .putString("ADMIN_NATIVE_TYPE", nativeType).putString("ADMIN_NATIVE_LINES", lines).commit();
    }

    private static CategoryActivity open(int id) {
        // The id extra picks the category; the title is only Category followed by the id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("id", id).putExtra("title", "Category " + id);
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    private static List<String> names(CategoryActivity category) {
        List<String> names = new ArrayList<>();
        for (Object pack : category.packs) names.add(((StickerPack) pack).name);
        return names;
    }
}
