package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.ui.CategoryActivity;

/**
 * Kind 0: at the bottom of a category's list the next page loads, while there are more. With a
 * ConfirmDialog (kind 1): near the end of the catalogue picker's grid its next page loads.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    private final int kind;
    private final Object target;
    private GridLayoutManager layoutManager;

    public ScrollListener(ConfirmDialog dialog, GridLayoutManager layoutManager) {
        this.kind = 1;
        this.target = dialog;
        this.layoutManager = layoutManager;
    }

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Downward scrolls only; the next page loads once the last visible item is within the
        // final four, e.g. position 16 of 20 items.
        if (kind == 1 && dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4) {
            ((ConfirmDialog) target).loadNextPage();
        }
        // Kind 0 goes on only for downward scrolls.
        if (kind != 0 || dy <= 0) return;
        CategoryActivity activity = (CategoryActivity) target;
        // The bottom means the last pack is visible, e.g. position 9 with ten packs.
        boolean atBottom = activity.layoutManager.findLastVisibleItemPosition() >= activity.packs.size() - 1;
        // Skipped while a pull-to-refresh runs, so the two loads do not overlap.
        if (activity.loading && atBottom && !activity.swipeRefresh.isRefreshing()) {
            activity.offset++;
            activity.loadMoreLayout.setVisibility(View.VISIBLE);
            activity.loadPacks();
        }
    }
}
