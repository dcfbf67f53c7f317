/*
 * Asks for the next page of a user's packs when a downward scroll reaches the last item. The new
 * page and call are written into the fragment, and the answer is handed to a PrepareImageHolder of
 * kind 15.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Kind 6: at the bottom of a user's packs the next page loads, while there are more. */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    private final int kind;
    private final Object target;

    public PagingScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 6 || dy <= 0) return;
        UserPacksFragment fragment = (UserPacksFragment) target;
        boolean atBottom = fragment.layoutManager.findLastVisibleItemPosition() >= fragment.packItems.size() - 1;
        // The visible load-more row also works as a guard, so a second scroll event cannot queue
        // another page while one is loading.
        if (!fragment.hasMore || !atBottom || fragment.refreshLayout.isRefreshing()
                || fragment.loadMoreLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        // With lastPage 2, this asks for page 3.
        fragment.page = fragment.lastPage + 1;
        fragment.loadMoreLayout.setVisibility(View.VISIBLE);
        AppComponent service = AppHolder.getComponentHolder().get();
        fragment.pendingCall = fragment.loggedUserId == fragment.userId
                ? service.getMyPacks(fragment.page, fragment.userId)
                : service.getPacksByUser(fragment.page, "created", fragment.userId);
        fragment.pendingCall.enqueue(new PrepareImageHolder(15, fragment));
    }
}
