package unnamed;

import android.view.View;

import com.cytenia.peru.entity.PackApi;
import com.cytenia.peru.ui.CategoryActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Server answers by kind. Kind 11: one page of a category's packs. */
public final class ResponseCallback implements Callback<List<PackApi>> {

    private final int kind;
    private final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<List<PackApi>> call, Response<List<PackApi>> response) {
        // Kinds other than 11 ignore the answer.
        if (kind != 11) return;
        CategoryActivity activity = (CategoryActivity) target;
        if (!response.isSuccessful() || response.body() == null) {
            // An error status or an empty body shows the error screen.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        activity.swipeRefresh.setRefreshing(false);
        activity.loadMoreLayout.setVisibility(View.GONE);
        // Offset 0 means a first load or a refresh, so the old packs are cleared.
        if (activity.offset == 0) activity.packs.clear();
        List<PackApi> page = response.body();
        if (page.isEmpty()) {
            // An empty page ends the paging.
            activity.loading = false;
        }
        // appendPacks returns the ad index the next page continues from. The ad line count is 0
        // when native ads are off.
        activity.nativeAdIndex = AdLoaderHelper.appendPacks(activity.packs, page, activity.nativeAdIndex,
                activity.showNativeAds ? activity.nativeAdLines : 0, new AdLoaderHelper(activity).nativeAdType());
        activity.adapter.notifyDataSetChanged();
        activity.emptyImage.setVisibility(activity.packs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<List<PackApi>> call, Throwable t) {
        if (kind != 11) return;
        CategoryActivity activity = (CategoryActivity) target;
        activity.swipeRefresh.setRefreshing(false);
        activity.loadMoreLayout.setVisibility(View.GONE);
        // Any failure hides the list here, even when packs are already shown.
        activity.recyclerView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** The future a job's outcome completes (the job callback's part), and what it was told. */
    public boolean cancelled;
    /**
     * future and listener are cleared once the outcome is set, so the future is completed at most
     * once. Later calls only change result.
     */
    public FutureHandle future;
    public Object listener;
    public Object result;

    /** Completes the future with the value and lets it go. */
    public void complete(Object value) {
        if (future != null) {
            future.future.complete(value);
        }
        listener = null;
        future = null;
        // The value stays readable in result after the future is let go.
        result = value;
    }

    /** Fails the future with the error and lets it go. */
    public void fail(Throwable error) {
        if (future != null) {
            future.future.completeExceptionally(error);
        }
        listener = null;
        future = null;
        // A failure leaves result null.
        result = null;
    }

    /** A raw HTTP answer (NetworkTask) completes the future. */
    public void onResponse(HttpResponse response) {
        complete(response);
    }

    /** A raw HTTP failure (NetworkTask) fails the future. */
    public void onFailure(Throwable error) {
        fail(error);
    }
}
