package unnamed;

import android.view.ContentInfo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytenia.peru.ui.CategoryActivity;

/** Pull to refresh by kind. Kind 6: the categories page loads its list again. Kind 7: a category's
 * packs load again from the first page. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ContentInfoSource {

    private final int kind;
    private final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private ContentInfo contentInfo;

    /** Content a view's receive-content call handed back (ContentReceiverUtils). */
    public RefreshListener(ContentInfo contentInfo) {
        // Kind -1 matches no branch, so onRefresh does nothing for this wrapper.
        this(-1, null);
        this.contentInfo = contentInfo;
    }

    @Override
    public ContentInfo toPlatform() {
        // Null for listeners made with the kind constructor.
        return contentInfo;
    }

    @Override
    public void onRefresh() {
        if (kind == 6) ((CategoriesFragment) target).cargarCategories();
        if (kind == 7) {
            CategoryActivity activity = (CategoryActivity) target;
            // Offset, ad index and list are reset together, so loading starts again from the first
            // page.
            activity.offset = 0;
            activity.nativeAdIndex = 0;
            // Set before loadPacks; ResponseCallback clears it when a page comes back empty.
            activity.loading = true;
            activity.packs.clear();
            activity.adapter.notifyDataSetChanged();
            activity.loadPacks();
        }
    }
}
