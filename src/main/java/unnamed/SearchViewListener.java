/*
 * Ties the home screen's create button to the search view's state and records a purchase outcome
 * in the app's preferences.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.HomeActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/** The home search bar opening and closing (the create button hides meanwhile), and the answer of
 * a subscription purchase. */
public final class SearchViewListener implements MaterialSearchView.SearchViewListener, RequestBuilder.PurchaseListener {

    private final HomeActivity activity;

    public SearchViewListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchViewShown() {
        activity.fab.setVisibility(View.GONE);
        // Suggestions are set up again each time the search view opens, not only once.
        activity.setupSearchSuggestions();
    }

    @Override
    public void onSearchViewClosed() {
        activity.fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPurchaseResult(boolean purchased) {
        // Stored as the text "TRUE" or "FALSE" in the private "status_app" preferences; apply
        // writes the change in the background.
        activity.getSharedPreferences("status_app", 0).edit().putString("SUBSCRIBED", purchased ? "TRUE" : "FALSE").apply();
        if (!purchased) Toast.makeText(activity, R.string.subscription_not_completed, Toast.LENGTH_SHORT).show();
        // The options menu is rebuilt in both outcomes, after the new value is stored.
        activity.invalidateOptionsMenu();
    }
}
