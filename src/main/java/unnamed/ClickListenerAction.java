package unnamed;

import android.view.View;

import com.cytenia.peru.ui.CategoryActivity;
import com.cytenia.peru.ui.SearchActivity;

/**
 * One listener class for many buttons. kind selects the action, and target's runtime type must
 * match that kind, or onClick throws a ClassCastException.
 */
public final class ClickListenerAction implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * The caller pairs actionType with a payload of the matching type; another kind does nothing.
    */
   public ClickListenerAction(int actionType, Object payload) {
      this.kind = actionType;
      this.target = payload;
   }

   @Override
   public final void onClick(View view) {
      int itemActionType = this.kind;
      Object actionPayload = this.target;

      switch (itemActionType) {
         case 2:
            ((CategoriesFragment)actionPayload).cargarCategories();
            return;
         case 3:
            CategoryActivity categoryActivity = (CategoryActivity)actionPayload;
            // Offset and ad index go back to 0 and loading is set before the reload starts.
            categoryActivity.offset = (categoryActivity.nativeAdIndex = 0);
            categoryActivity.loading = true;
            categoryActivity.loadPacks();
            return;
         case 5:
            FiltersFragment filtersLoadMoreFragment = (FiltersFragment)actionPayload;
            filtersLoadMoreFragment.offset = 0;
            filtersLoadMoreFragment.loadItems();
            return;
         case 6:
            LoadMoreFragment loadMoreFragment = (LoadMoreFragment)actionPayload;
            loadMoreFragment.offset = (loadMoreFragment.adIndex = 0);
            loadMoreFragment.loading = true;
            loadMoreFragment.loadItems();
            return;
         case 9:
            NewsCategoriesFragment newsCategoriesLoadMoreFragment = (NewsCategoriesFragment)actionPayload;
            // Offset and ad index go back to 0 and loading is set before the reload starts.
            newsCategoriesLoadMoreFragment.offset = (newsCategoriesLoadMoreFragment.adIndex = 0);
            newsCategoriesLoadMoreFragment.loading = true;
            newsCategoriesLoadMoreFragment.loadItems();
            return;
         case 10:
            SearchActivity searchActivity = (SearchActivity)actionPayload;
            // Offset and ad counter go back to 0 and canLoadMore is set before the reload starts.
            searchActivity.offset = (searchActivity.adCounter = 0);
            searchActivity.canLoadMore = true;
            searchActivity.loadResults();
            return;
         case 13:
            ((UserPacksFragment)actionPayload).loadData();
            return;
      }
   }
}
