package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.ui.CategoryActivity;

/** Kind 0: at the bottom of a category's list the next page loads, while there are more. */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    private final int kind;
    private final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 0 || dy <= 0) return;
        CategoryActivity activity = (CategoryActivity) target;
        boolean atBottom = activity.layoutManager.findLastVisibleItemPosition() >= activity.packs.size() - 1;
        if (activity.loading && atBottom && !activity.swipeRefresh.isRefreshing()) {
            activity.offset++;
            activity.loadMoreLayout.setVisibility(View.VISIBLE);
            activity.loadPacks();
        }
    }
}
