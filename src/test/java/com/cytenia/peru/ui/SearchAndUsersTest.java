/*
 * Robolectric tests for pack search, search suggestions and user profiles. Searches are started
 * with a "query" extra and page on scroll. A tapped suggestion must open the search and become the
 * top trending search. A pack's tags and publisher lead to the search and to the profile, and the
 * user's own profile must reload when a preference flag marks its packs as changed.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppHolder;
import unnamed.UserPacksFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class SearchAndUsersTest extends ServerTest {


    /**
     * Starts the search screen with the query in the "query" extra, the same extra the other
     * screens set.
     */
    private static SearchActivity search(String query) {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("query", query)).setup().get();
    }

    /**
     * Collects names into a set, so the comparisons ignore order and duplicates.
     */
    private static Set<String> names(List<?> packs) {
        Set<String> names = new HashSet<>();
        for (Object pack : packs) names.add(((StickerPack) pack).name);
        return names;
    }

    @Test
    public void aQueryListsOnlyMatchingPacksAndTheNextPageOnScroll() {
        // The query "r" gives four packs on the first page. A large scroll reaches the end of the
        // list and loads the next page, giving eight.
        SearchActivity search = search("r");
        await(() -> search.packs.size() == 4);
        search.recyclerView.scrollBy(0, 100000);
        await(() -> search.packs.size() == 8);
        assertEquals(Set.of("Daily Memes", "Retro Laughs", "Love Notes", "Sweet Hearts", "Pixel Heroes", "Party Time",
                "Kittens and Puppies", "Game Night"), names(search.packs));
        // A third scroll finds nothing more. canLoadMore goes false and the count stays at eight.
        search.recyclerView.scrollBy(0, 100000);
        await(() -> !search.canLoadMore);
        assertEquals(8, search.packs.size());
    }

    @Test
    public void anEmptyQueryOrNoMatchShowsNothingFound() {
        // A blank query shows the empty image straight away, with no wait, and lists nothing.
        SearchActivity empty = search("  ");
        assertEquals(View.VISIBLE, empty.emptyImage.getVisibility());
        assertTrue(empty.packs.isEmpty());

        // A query with no match shows the empty image only once the answer arrives, hence the
        // await.
        SearchActivity none = search("zebra");
        await(() -> none.emptyImage.getVisibility() == View.VISIBLE);
        assertTrue(none.packs.isEmpty());
    }

    @Test
    public void aTappedSuggestionIsSearchedAndCounted() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.suggestions.length > 0);
        home.searchView.showSearch();
        ListView list = find(home.searchView, ListView.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The last suggestion is read before the click, so the started intent can be checked
        // against it.
        String suggestion = (String) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(suggestion, intent.getStringExtra("query"));
        // The server has to record the tap, making that suggestion first among trending searches.
        // An IOException counts as not yet, so await keeps retrying.
        await(() -> {
            try {
                return suggestion.equals(AppHolder.getInstance().getComponent().getTrendingSearches().execute().body().get(0).getName());
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    @Test
    public void aPacksAuthorAndTagsOpenTheProfileAndTheSearch() throws Exception {
        StickerPack pack = StickerPack.fromApi(AppHolder.getInstance().getComponent().getPackById(10).execute().body());
        StickerDetailsActivity details = Robolectric.buildActivity(StickerDetailsActivity.class,
                new Intent().putExtra(StickerDetailsActivity.EXTRA_PACK, pack)).setup().get();

        ((ViewGroup) details.findViewById(R.id.linear_layout_pack_tags)).getChildAt(0).performClick();
        Intent tag = shadowOf(details).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("party", tag.getStringExtra("query"));

        details.findViewById(R.id.text_view_pack_publisher).performClick();
        Intent profile = shadowOf(details).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), profile.getComponent().getClassName());
        UserActivity user = Robolectric.buildActivity(UserActivity.class, profile).setup().get();
        // The profile lists its packs in a fragment, which loads three packs, each owned by user
        // "1".
        UserPacksFragment fragment = (UserPacksFragment) user.getSupportFragmentManager().findFragmentById(R.id.frame_layout_user_packs);
        await(() -> fragment.packItems.size() == 3);
        assertEquals(Set.of("Happy Cats", "Good Dogs", "Game Night"), names(fragment.packItems));
        for (Object item : fragment.packItems) assertEquals("1", ((StickerPack) item).userid);
    }

    @Test
    public void theOwnProfileReloadsWhenItsPacksChanged() {
        // The session is signed in as user 3, and the profile opened is user 3's own.
        RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0).edit()
                .putString("LOGGED", "TRUE").putString("ID_USER", "3").commit();
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("id", 3).putExtra("name", "Carla")).setup();
        UserPacksFragment fragment = (UserPacksFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout_user_packs);
        await(() -> fragment.packItems.size() == 3);

        // Emptying the list makes a reload visible. The changed flag for user 3 should make the
        // profile load again on resume and then remove the flag.
        fragment.packItems.clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0).edit()
                .putString("PROFILE_PACKS_CHANGED_3", "TRUE").commit();
        controller.pause().resume();
        await(() -> fragment.packItems.size() == 3);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0).contains("PROFILE_PACKS_CHANGED_3"));
    }

    /**
     * Depth-first search. It returns the view itself if it is of the type, otherwise the first
     * match among the children in child order, and null when nothing in the tree matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
