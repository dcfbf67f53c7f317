/*
 * Shows the search results for one query as a paged list. loadResults sends searchPacks(offset,
 * query) with the activity as the Retrofit callback and keeps the request in call. The scroll
 * listener asks for the next page only while call is null, and a swipe refresh starts again from
 * page 0. onResponse clears the list on page 0, appends each page through
 * AdLoaderHelper.appendPacks and stops paging on an empty page. onFailure takes back the page
 * number and shows the error layout when nothing is listed, and both callbacks ignore answers from
 * a call that is no longer current.
 */
package com.cytenia.peru.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.PackApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AdLoaderHelper;
import unnamed.AppHolder;
import unnamed.ClickListenerAction;
import unnamed.StickerPackAdapter;
import unnamed.WindowHelper;

/** The packs matching a search (extra "query"), a page at a time as the list scrolls. */
public class SearchActivity extends AppCompatActivity implements Callback<List<PackApi>> {

    /**
     * Trimmed, and never null after onCreate, so loadResults can test isEmpty without a null
     * check.
     */
    public String query;
    /**
     * Page number sent to searchPacks, not an item count: 0 is the first page, each
     * scroll-triggered load adds one, and a failed load takes it back.
     */
    public Integer offset = 0;
    /**
     * Carried from one appendPacks call into the next, which returns its new value; a refresh
     * resets it to 0.
     */
    public Integer adCounter = 0;
    /**
     * Goes false when a page comes back empty or the query is empty, which stops scroll loads;
     * only a refresh sets it true again.
     */
    public boolean canLoadMore = true;
    public final ArrayList<StickerPack> packs = new ArrayList<>();
    public StickerPackAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public View errorLayout;
    public View emptyImage;
    public View loadMoreLayout;
    /**
     * The request in flight, or null when there is none; callbacks compare against it to drop
     * stale answers.
     */
    private Call<List<PackApi>> call;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowHelper.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        WindowHelper.applyWindowFlags(this);
        query = getIntent().getStringExtra("query");
        // A missing extra becomes "", which loadResults turns into the empty state without a
        // request.
        query = query == null ? "" : query.trim();

        Toolbar toolbar = findViewById(R.id.toolbar);
        WindowHelper.applyTopInset(toolbar);
        toolbar.setTitle(query);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler_view_list);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout_list);
        errorLayout = findViewById(R.id.linear_layout_layout_error);
        emptyImage = findViewById(R.id.image_view_empty_list);
        loadMoreLayout = findViewById(R.id.relative_layout_load_more);
        WindowHelper.applyBottomInset(recyclerView);
        adapter = new StickerPackAdapter(this, packs);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Loads only while scrolling down, with pages left, no request pending, and the
                // last item on screen. Example: with 20 packs, a last visible position of 19 meets
                // 19 >= 19.
                if (dy > 0 && canLoadMore && call == null
                        && layoutManager.findLastVisibleItemPosition() >= packs.size() - 1) {
                    // Advanced before the request; onFailure undoes it so the same page is asked
                    // for again.
                    offset++;
                    loadMoreLayout.setVisibility(View.VISIBLE);
                    loadResults();
                }
            }
        });
        // Restarting at offset 0 makes onResponse replace the list instead of appending to it.
        swipeRefresh.setOnRefreshListener(() -> {
            offset = 0;
            adCounter = 0;
            canLoadMore = true;
            loadResults();
        });
        findViewById(R.id.button_try_again).setOnClickListener(new ClickListenerAction(10, this));
        loadResults();
    }

    /** Asks for the page at offset; an empty query finds nothing without asking. */
    public void loadResults() {
        errorLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty query never reaches the server, and canLoadMore goes false so scrolling cannot
        // ask either.
        if (query.isEmpty()) {
            canLoadMore = false;
            swipeRefresh.setRefreshing(false);
            emptyImage.setVisibility(View.VISIBLE);
            return;
        }
        // A refresh during a pending page load cancels it; the cancelled call's failure is then
        // dropped in onFailure, because call already holds the new request.
        if (call != null) call.cancel();
        // Only the first page shows the refresh spinner; later pages show loadMoreLayout, set by
        // the scroll listener.
        if (offset == 0) swipeRefresh.setRefreshing(true);
        call = AppHolder.getInstance().getComponent().searchPacks(offset, query);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<PackApi>> answered, Response<List<PackApi>> response) {
        // An answer from a call that has since been replaced is dropped.
        if (answered != call) return;
        // Cleared first so the next scroll can load, and so the forwarded failure below passes
        // onFailure's guard.
        call = null;
        // A non-2xx status or a missing body is handled as a failure carrying the HTTP code.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(answered, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        swipeRefresh.setRefreshing(false);
        loadMoreLayout.setVisibility(View.GONE);
        if (offset == 0) packs.clear();
        // An empty page means there are no more results, so paging stops.
        if (response.body().isEmpty()) canLoadMore = false;
        AdLoaderHelper settings = new AdLoaderHelper(this);
        // Passes 0 as the line count when native ads are off; the returned counter is kept for the
        // next page.
        adCounter = AdLoaderHelper.appendPacks(packs, response.body(), adCounter,
                settings.nativeAdsOn() ? settings.nativeAdLines() : 0, settings.nativeAdType());
        adapter.notifyDataSetChanged();
        emptyImage.setVisibility(packs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<List<PackApi>> failed, Throwable t) {
        // Failures of a replaced call are dropped; a null call passes, as when onResponse forwards
        // a bad answer.
        if (failed != call && call != null) return;
        call = null;
        // A cancelled call that gets past the guard, because the newer call already finished and
        // left call null, stops here without touching the screen.
        if (failed.isCanceled()) return;
        swipeRefresh.setRefreshing(false);
        loadMoreLayout.setVisibility(View.GONE);
        // Undoes the scroll's increment so the next scroll retries the same page; page 0 stays 0.
        if (offset > 0) offset--;
        // With results already listed they stay visible; the error layout replaces the list only
        // when it is empty.
        if (packs.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
