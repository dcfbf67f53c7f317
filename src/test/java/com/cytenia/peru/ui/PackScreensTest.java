/*
 * Robolectric tests for the home feed and the screens a pack card leads to. homeShowing waits
 * until a pack's name is on screen, and card climbs from that text to the enclosing card, so each
 * test can tap that card's buttons. The tests cover opening details, saving with the download
 * count, the saved-packs list, favourites, sharing, share links through LoadActivity, and
 * unlocking a premium sticker after the rewarded ad.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppHolder;
import unnamed.ViewClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PackScreensTest extends ServerTest {


    /**
     * Builds the home screen and waits until the pack's name appears anywhere in its window, which
     * means the feed has loaded.
     */
    private static HomeActivity homeShowing(String packName) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> findText(home.getWindow().getDecorView(), packName) != null);
        return home;
    }

    /** The card of the pack on the home feed. */
    private static View card(HomeActivity home, String packName) {
        // Climbs parents until it reaches the card view. If no ancestor has that id, the walk
        // reaches the view root, whose parent is not a View, and the cast fails.
        View view = findText(home.getWindow().getDecorView(), packName);
        while (view.getId() != R.id.card_view_pack) view = (View) view.getParent();
        return view;
    }

    /**
     * First checks that the intent targets the details screen, then builds that screen from the
     * same intent.
     */
    private static StickerDetailsActivity details(Intent intent) {
        assertEquals(StickerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StickerDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void tappingACardOpensThatPacksDetailsWithItsStickers() {
        HomeActivity home = homeShowing("Game Night");
        card(home, "Game Night").performClick();
        StickerDetailsActivity details = details(shadowOf(home).getNextStartedActivity());
        assertEquals("Game Night", details.stickerPack.name);
        RecyclerView grid = details.findViewById(R.id.recycler_view_stickers);
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void savingAPackCountsTheDownloadAndListsItInSavedPacks() throws Exception {
        // The server reports downloads as a string. Pack 10 is the one the card shows, and saving
        // must raise its count by one, both on the card and on the server.
        int before = Integer.parseInt(AppHolder.getInstance().getComponent().getPackById(10).execute().body().getDownloads());
        HomeActivity home = homeShowing("Game Night");
        card(home, "Game Night").findViewById(R.id.image_view_save_pack).performClick();
        await(() -> findText(card(home, "Game Night"), String.valueOf(before + 1)) != null);
        assertEquals(String.valueOf(before + 1), AppHolder.getInstance().getComponent().getPackById(10).execute().body().getDownloads());

        DownloadedPacksActivity saved = Robolectric.buildActivity(DownloadedPacksActivity.class).setup().get();
        // Running the main looper's queued work lets the list bind before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, saved.emptyView.getVisibility());
        assertEquals(1, saved.downloadedPacks.size());
        assertNotNull(findText(saved.packsRecyclerView, "Game Night"));
        // Tapping the first row opens details for the saved pack.
        saved.packsRecyclerView.getChildAt(0).performClick();
        assertEquals("Game Night", details(shadowOf(saved).getNextStartedActivity()).stickerPack.name);
    }

    @Test
    public void savedPacksShowNewestFirstAndAnEmptyStateAndUpCloses() {
        // With nothing saved, the empty view shows.
        DownloadedPacksActivity empty = Robolectric.buildActivity(DownloadedPacksActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        LicensesActivityTest.upButton(empty.findViewById(R.id.toolbar)).performClick();
        assertTrue(empty.isFinishing());

        java.util.ArrayList<StickerPack> packs = new java.util.ArrayList<>();
        // Packs 1 and 2 are stored in that order. The screen lists them in reverse, so the last
        // one saved comes first.
        for (String id : new String[] {"1", "2"}) {
            packs.add(new StickerPack(id, "Pack " + id, "P", "", "", "0", "0", "false", "false", "", "1", "", "",
                    "", "", "", "", "false", "false", "false", "true", "", ""));
        }
        FavoritesStore.savePacks(RuntimeEnvironment.getApplication(), ViewClickListener.DOWNLOADED_PACKS, packs);
        DownloadedPacksActivity saved = Robolectric.buildActivity(DownloadedPacksActivity.class).setup().get();
        assertEquals("Pack 2", ((StickerPack) saved.downloadedPacks.get(0)).name);
        assertEquals("Pack 1", ((StickerPack) saved.downloadedPacks.get(1)).name);
    }

    @Test
    public void theFavouriteToggleShowsOnTheFavouritesPage() {
        HomeActivity home = homeShowing("Game Night");
        card(home, "Game Night").findViewById(R.id.image_view_favorite_pack).performClick();
        ((BubbleNavigationConstraintView) home.findViewById(R.id.top_navigation_constraint)).getChildAt(4).performClick();
        await(() -> home.homePager.getCurrentItem() == 4 && FavoritesStore.getFavorites(home).size() == 1);
        assertEquals("Game Night", FavoritesStore.getFavorites(home).get(0).getName());
        // The favourites page has to show the pack too, not only the store. So the test waits for
        // a FavoritesFragment holding one pack.
        await(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof unnamed.FavoritesFragment && ((unnamed.FavoritesFragment) f).packs.size() == 1));

        // A second tap on the same toggle removes the favourite.
        card(home, "Game Night").findViewById(R.id.image_view_favorite_pack).performClick();
        assertTrue(FavoritesStore.getFavorites(home).isEmpty());
    }

    @Test
    public void theMoreButtonSharesThePacksLink() {
        HomeActivity home = homeShowing("Game Night");
        // The action button starts a chooser. Its wrapped share intent carries the pack name, a
        // space, and that pack's share link.
        card(home, "Game Night").findViewById(R.id.image_view_pack_action).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Game Night http://127.0.0.1:8089/share/10.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aShareLinkOpensThatPacksDetails() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/share/3.html"));
        // The link names pack 3. LoadActivity fetches that pack, finishes, and starts details
        // holding its six stickers.
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, link).setup().get();
        await(load::isFinishing);
        StickerDetailsActivity details = details(shadowOf(load).getNextStartedActivity());
        assertEquals("Daily Memes", details.stickerPack.name);
        assertEquals(6, details.stickerPack.getStickers().size());
    }

    @Test
    public void aLinkToAPackTheServerLacksLeadsHome() {
        // An unknown id, a non-numeric name and a bare address with no path all end on the home
        // screen.
        for (String address : new String[]{"http://127.0.0.1:8089/share/99.html", "http://127.0.0.1:8089/share/best.html", "http://127.0.0.1:8089"}) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
            LoadActivity load = Robolectric.buildActivity(LoadActivity.class, link).setup().get();
            await(load::isFinishing);
            assertEquals(HomeActivity.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aPremiumStickerUnlocksForItselfAfterTheRewardedAd() throws Exception {
        // Sets the rewarded-ad type preference before the screen reads it, and uses pack 4, which
        // is premium.
        RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0).edit()
                .putString("ADMIN_REWARDED_AD_TYPE", "ADMOB").commit();
        StickerPack premium = StickerPack.fromApi(AppHolder.getInstance().getComponent().getPackById(4).execute().body());
        StickerDetailsActivity details = Robolectric.buildActivity(StickerDetailsActivity.class,
                new Intent().putExtra(StickerDetailsActivity.EXTRA_PACK, premium)).setup().get();
        RecyclerView grid = details.findViewById(R.id.recycler_view_stickers);
        // Tapping the first sticker opens a dialog showing it as locked.
        grid.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView status = dialog.findViewById(R.id.text_view_sticker_status);
        assertEquals(details.getString(R.string.sticker_locked), status.getText().toString());

        // After the ad completes, only that sticker becomes available; the second stays locked.
        dialog.findViewById(R.id.button_unlock_sticker).performClick();
        await(() -> details.getString(R.string.sticker_details_messenger_ad_completed).contentEquals(status.getText()));
        assertTrue(details.isAvailable(premium.getStickers().get(0)));
        assertFalse(details.isAvailable(premium.getStickers().get(1)));

        // Setting SUBSCRIBED to TRUE makes the second sticker available without an ad and without
        // rebuilding the screen.
        details.getSharedPreferences("status_app", 0).edit().putString("SUBSCRIBED", "TRUE").commit();
        assertTrue(details.isAvailable(premium.getStickers().get(1)));
    }
}
