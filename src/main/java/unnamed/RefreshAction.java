package unnamed;

import android.view.View;

import com.cytenia.peru.entity.CategoryApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Server answers by kind. Kind 8: the categories page's list. */
public final class RefreshAction implements Callback {

    private final int kind;
    private final Object target;

    public RefreshAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 8) {
            CategoriesFragment fragment = (CategoriesFragment) target;
            if (!response.isSuccessful() || response.body() == null) {
                onFailure(call, new IllegalStateException("HTTP " + response.code()));
                return;
            }
            List<CategoryApi> categories = (List<CategoryApi>) response.body();
            fragment.listCategories.clear();
            fragment.listCategories.addAll(categories);
            fragment.listCategoriesOld.clear();
            fragment.listCategoriesOld.addAll(categories);
            fragment.adapter.notifyDataSetChanged();
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.linearLayoutPageError.setVisibility(View.GONE);
            fragment.recyclerViewCategroiesFragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 8) {
            CategoriesFragment fragment = (CategoriesFragment) target;
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.recyclerViewCategroiesFragment.setVisibility(View.GONE);
            fragment.linearLayoutPageError.setVisibility(View.VISIBLE);
        }
    }
}
