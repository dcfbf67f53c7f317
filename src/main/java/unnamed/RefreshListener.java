package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh by kind. Kind 6: the categories page loads its list again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final int kind;
    private final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        if (kind == 6) ((CategoriesFragment) target).cargarCategories();
    }
}
