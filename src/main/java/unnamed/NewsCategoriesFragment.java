/*
 * Builds the home feed on PackListFragment: pages of packs sorted by "created", plus three header
 * strips (slides, popular categories and followed users) fetched alongside page 0. Each strip
 * callback replaces its adapter list and calls showItems. headers then adds an item only for
 * non-empty lists, so a strip appears once its data arrives.
 */
package unnamed;

import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.CategoryApi;
import com.cytenia.peru.entity.PackApi;
import com.cytenia.peru.entity.SlideApi;
import com.cytenia.peru.entity.UserApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home feed: the newest packs under the slides, popular categories and, for a signed-in
 * user, the users they follow. */
public final class NewsCategoriesFragment extends PackListFragment {

    @Override
    protected Call<List<PackApi>> request(int page) {
        // Only the first page reloads the strips, so later pages do not fetch them again.
        if (page == 0) loadStrips();
        return AppHolder.getInstance().getComponent().getAllPacks(page, "created");
    }

    @Override
    protected int retryKind() {
        return 9;
    }

    private void loadStrips() {
        AppComponent api = AppHolder.getInstance().getComponent();
        api.getAllSlides().enqueue(new StripCallback<>(adapter.slideList));
        api.getPopularCategories().enqueue(new StripCallback<>(adapter.categories));
        Integer user = signedInUserId();
        // A null id skips the followings request, leaving that list as it was.
        if (user != null) api.getTopFollowings(user).enqueue(new StripCallback<>(adapter.followingsList));
    }

    @Override
    protected List<StickerPack> headers() {
        List<StickerPack> headers = new ArrayList<>();
        // Headers are added in this order: slides, categories, followings. Each is skipped while
        // its list is empty.
        if (!adapter.slideList.isEmpty()) headers.add(StickerPack.item(2));
        if (!adapter.categories.isEmpty()) headers.add(StickerPack.item(5));
        if (!adapter.followingsList.isEmpty()) headers.add(StickerPack.item(3));
        return headers;
    }

    /** Fills one strip's list and shows it. */
    private final class StripCallback<T> implements Callback<List<T>> {
        private final List<T> target;

        StripCallback(List target) {
            this.target = target;
        }

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            // An unsuccessful reply, a null body or a fragment whose adapter is gone keeps the old
            // list.
            if (!response.isSuccessful() || response.body() == null || adapter == null) return;
            target.clear();
            target.addAll(response.body());
            showItems();
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
        }
    }
}
