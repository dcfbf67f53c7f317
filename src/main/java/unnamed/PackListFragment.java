package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.PackApi;
import com.cytenia.peru.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A home page listing pack cards a page at a time: pull to refresh, the next page at the bottom of
 * the list, an empty state and a retry on error. Subclasses say which packs (request) and may put
 * strips above the packs (headers).
 */
public abstract class PackListFragment extends BaseFragment implements Callback<List<PackApi>> {

    /**
     * offset is the page number passed to request, not an item count. It goes up by one per page
     * and back down by one when that page fails.
     */
    public Integer offset = 0;
    public int adIndex;
    /**
     * This stays true while more pages may exist. An empty page sets it false, and only a refresh
     * sets it back.
     */
    public boolean loading = true;
    public final ArrayList<StickerPack> packs = new ArrayList<>();
    /**
     * packs holds what the server returned. items is headers followed by packs, is the adapter's
     * list, and is rebuilt by showItems.
     */
    public final ArrayList<StickerPack> items = new ArrayList<>();
    public StickerPackAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View errorLayout;
    public View emptyView;
    public View loadMoreLayout;
    private Call<List<PackApi>> call;

    /** The server request for one page of this list, or null when there is nothing to ask. */
    protected abstract Call<List<PackApi>> request(int page);

    /** The kind of ClickListenerAction that retries this list, or -1 for a list that cannot fail. */
    protected abstract int retryKind();

    /** Strip items shown above the packs. */
    protected List<StickerPack> headers() {
        return new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_packs, container, false);
        recyclerView = root.findViewById(R.id.recycler_view_packs);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout_packs);
        errorLayout = root.findViewById(R.id.linear_layout_page_error);
        emptyView = root.findViewById(R.id.image_view_empty_list);
        loadMoreLayout = root.findViewById(R.id.relative_layout_load_more);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new StickerPackAdapter(getActivity(), items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).applyBottomInsets(recyclerView, null);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // call == null keeps a second page from starting while one is in flight. The
                // bottom test uses items, so the headers count toward the last position.
                if (dy > 0 && loading && call == null
                        && layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    offset++;
                    loadMoreLayout.setVisibility(View.VISIBLE);
                    loadItems();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            offset = 0;
            adIndex = 0;
            loading = true;
            loadItems();
        });
        if (retryKind() >= 0) {
            root.findViewById(R.id.button_try_again).setOnClickListener(new ClickListenerAction(retryKind(), this));
        }
        loadItems();
        return root;
    }

    public void loadItems() {
        // Cancelling first means only the newest call's answer is used, because both callbacks
        // drop answers from any other call.
        if (call != null) call.cancel();
        errorLayout.setVisibility(View.GONE);
        call = request(offset);
        // A null request means there is nothing to load, so the spinner stops and no error is
        // shown.
        if (call == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The refresh spinner shows only for the first page. Later pages show the load-more row
        // instead.
        if (offset == 0) swipeRefreshLayout.setRefreshing(true);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<PackApi>> answered, Response<List<PackApi>> response) {
        if (answered != call) return;
        call = null;
        // An HTTP error or an empty body takes the failure path, so offset is rolled back.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(answered, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        onPage(response.body());
    }

    /** Adds one page of packs; an empty page ends the paging. */
    protected void onPage(List<PackApi> page) {
        // Page 0 replaces the list instead of appending to it, which is how a refresh starts over.
        if (offset == 0) packs.clear();
        if (page.isEmpty()) loading = false;
        AdLoaderHelper settings = new AdLoaderHelper(requireContext());
        // adIndex carries from page to page. With native ads off, 0 is passed as the line count.
        adIndex = AdLoaderHelper.appendPacks(packs, page, adIndex, settings.nativeAdsOn() ? settings.nativeAdLines() : 0,
                settings.nativeAdType());
        swipeRefreshLayout.setRefreshing(false);
        loadMoreLayout.setVisibility(View.GONE);
        showItems();
    }

    /** Shows the strips and the packs loaded so far. */
    public void showItems() {
        // The adapter exists only after onCreateView, so an earlier call does nothing.
        if (adapter == null) return;
        items.clear();
        items.addAll(headers());
        items.addAll(packs);
        adapter.notifyDataSetChanged();
        // The empty image waits until refreshing has ended, so it does not flash during the first
        // load.
        emptyView.setVisibility(packs.isEmpty() && !swipeRefreshLayout.isRefreshing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<List<PackApi>> failed, Throwable t) {
        // A failure from a stale call is dropped. With no call pending, it is still handled.
        if (failed != call && call != null) return;
        call = null;
        // A cancelled call is not treated as an error: there is no rollback and no error view.
        if (failed.isCanceled()) return;
        swipeRefreshLayout.setRefreshing(false);
        loadMoreLayout.setVisibility(View.GONE);
        // Stepping back one page lets the next scroll ask for the same page again.
        if (offset > 0) offset--;
        // After a failed later page, the packs already shown stay and no error view appears.
        if (packs.isEmpty()) errorLayout.setVisibility(View.VISIBLE);
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    protected Integer signedInUserId() {
        String user = PackStorage.currentAccountId(requireContext());
        // An id that is not all digits counts as nobody signed in.
        return user != null && user.matches("\\d+") ? Integer.valueOf(user) : null;
    }
}
