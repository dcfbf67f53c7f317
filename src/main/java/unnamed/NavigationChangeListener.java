/*
 * Serves the home screen's bottom bar and search bar. A bar tap moves the home pager to that
 * position with a smooth scroll. A submitted query is reported to the server in the background and
 * opened in SearchActivity under the "query" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytenia.peru.ui.HomeActivity;
import com.cytenia.peru.ui.SearchActivity;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home screen's bottom bar (a tap shows that page) and its search bar's query. */
public final class NavigationChangeListener implements BubbleNavigationChangeListener, MaterialSearchView.OnQueryTextListener {

    private final HomeActivity activity;

    public NavigationChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationChanged(View view, int position) {
        activity.homePager.setCurrentItem(position, true);
    }

    /** A submitted query is counted on the server and searched; the search bar then closes. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // The reply's body is only closed to release the connection, and failures are ignored. The
        // search screen opens whether or not the count was recorded.
        AppHolder.getInstance().getComponent().registerSearch(query).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) response.body().close();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
        activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("query", query));
        // Returning false leaves the submit to MaterialSearchView's own handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing does nothing here; false keeps the view's default behaviour for text changes.
        return false;
    }
}
