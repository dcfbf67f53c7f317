/*
 * Handles kind 15 by merging one page of a user's packs into UserPacksFragment. On page 0 it first
 * clears the list and the seen-id set. Ids already seen are skipped, and the rest are appended
 * together with native ad slots by AdLoaderHelper.appendPacks. An unsuccessful or bodiless reply
 * is routed to onFailure. There the refresh spinner stops, and either the error layout replaces an
 * empty list or page is rolled back to lastPage. Every other kind is ignored.
 */
package unnamed;

import android.view.View;

import com.cytenia.peru.entity.PackApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server answers by kind. Kind 15: one page of a user's packs for UserPacksFragment. Kind 21 only
 * carries the prepare editor to TaskRunner case 21.
 */
public final class PrepareImageHolder implements Callback<List<PackApi>> {

    private final int kind;
    public final Object target;

    public PrepareImageHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<List<PackApi>> call, Response<List<PackApi>> response) {
        if (kind != 15) return;
        UserPacksFragment fragment = (UserPacksFragment) target;
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadMoreLayout.setVisibility(View.GONE);
        if (fragment.page == 0) {
            fragment.packItems.clear();
            fragment.loadedIds.clear();
        }
        List<PackApi> page = response.body();
        // onFailure copies this value back into page.
        fragment.lastPage = fragment.page;
        // An empty page ends the paging.
        fragment.hasMore = !page.isEmpty();
        List<PackApi> fresh = new ArrayList<>();
        for (PackApi api : page) {
            // A repeated id is dropped but still counts toward hasMore; for example, a page
            // holding only id 7, which is already loaded, adds nothing yet keeps paging on.
            if (fragment.loadedIds.contains(api.getId())) continue;
            fragment.loadedIds.add(api.getId());
            fresh.add(api);
        }
        // The third argument is the number of packs loaded before this page: with 20 ids seen
        // after adding 5 fresh ones it is 15. Ad lines become 0 when native ads are off.
        AdLoaderHelper.appendPacks(fragment.packItems, fresh, fragment.loadedIds.size() - fresh.size(),
                fragment.showNativeAds ? fragment.nativeAdLines : 0, new AdLoaderHelper(fragment.requireContext()).nativeAdType());
        fragment.adapter.notifyDataSetChanged();
        fragment.emptyImage.setVisibility(fragment.packItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<List<PackApi>> call, Throwable t) {
        // A cancelled call leaves the screen untouched.
        if (kind != 15 || call.isCanceled()) return;
        UserPacksFragment fragment = (UserPacksFragment) target;
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadMoreLayout.setVisibility(View.GONE);
        // When packs are already shown they stay visible, and only the page number is reset.
        if (fragment.packItems.isEmpty()) {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.page = fragment.lastPage;
        }
    }
}
