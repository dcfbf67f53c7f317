package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Kind 17: pulling a user's packs loads them again from the first page. */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {

    private final int kind;
    /**
     * Cast to the fragment only when kind is 17.
     */
    private final Object target;

    public RefreshCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Any kind other than 17 ignores the pull.
        if (kind == 17) ((UserPacksFragment) target).loadData();
    }
}
