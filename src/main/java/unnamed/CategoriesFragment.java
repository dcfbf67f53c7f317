/*
 * Shows categories in a one-column RecyclerView inside a SwipeRefreshLayout, with an error panel
 * and a retry button. onCreateView inflates the layout, binds the views and builds the adapter
 * over the two category lists held by the fragment. onResume starts the first load only once per
 * fragment instance. cargarCategories shows the refresh indicator and sends the request
 * asynchronously. The swipe and retry listeners, like the request callback, are built with this
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytenia.peru.ui.HomeActivity;

import java.util.ArrayList;

public class CategoriesFragment extends BaseFragment {
    public CategoriesAdapter adapter;
    public Button botonVuelve;
    public GridLayoutManager layoutManager;
    public LinearLayout linearLayoutPageError;
    public RecyclerView recyclerViewCategroiesFragment;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View viewRoot;
    /**
     * Both lists are final and are passed to the adapter in onCreateView, so the adapter and the
     * fragment share these same instances.
     */
    public final ArrayList listCategories = new ArrayList();
    public final ArrayList listCategoriesOld = new ArrayList();
    /**
     * Set to true on the first onResume; nothing shown resets it, so a fragment instance loads by
     * itself only once.
     */
    public boolean ejecutadoCarga = false;

    public final void cargarCategories() {
        // Turned on before enqueuing, so the indicator is visible while the request is in flight.
        this.swipeRefreshLayout.setRefreshing(true);
        // enqueue returns at once; the response goes to the RefreshAction built with this
        // fragment.
        ApiClient.getClient().createService().getAllCategories().enqueue(new RefreshAction(8, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment receive menu callbacks; onOptionsItemSelected returns false, so no
        // item is handled here.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewRoot = inflater.inflate(com.cytenia.peru.R.layout.fragment_categories, container, false);
        ImageView imageViewEmptyList = this.viewRoot.findViewById(com.cytenia.peru.R.id.image_view_empty_list);
        RelativeLayout relativeLayoutLoadMore = this.viewRoot.findViewById(com.cytenia.peru.R.id.relative_layout_load_more);
        this.botonVuelve = this.viewRoot.findViewById(com.cytenia.peru.R.id.button_try_again);
        this.swipeRefreshLayout = this.viewRoot.findViewById(com.cytenia.peru.R.id.swipe_refreshl_categroies_fragment);
        this.linearLayoutPageError = this.viewRoot.findViewById(com.cytenia.peru.R.id.linear_layout_page_error);
        this.recyclerViewCategroiesFragment = this.viewRoot.findViewById(com.cytenia.peru.R.id.recycler_view_categroies_fragment);
        getActivity();
        // A span count of 1 gives a single column, so the grid behaves as a vertical list.
        this.layoutManager = new GridLayoutManager(getActivity(), 1);
        this.adapter = new CategoriesAdapter(this.listCategoriesOld, this.listCategories, getActivity());
        // Tells RecyclerView that adapter content changes do not alter its own size.
        this.recyclerViewCategroiesFragment.setHasFixedSize(true);
        this.recyclerViewCategroiesFragment.setAdapter(this.adapter);
        this.recyclerViewCategroiesFragment.setLayoutManager(this.layoutManager);
        // Bottom insets are applied only when the host is a HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).applyBottomInsets(this.recyclerViewCategroiesFragment, null);
        }
        this.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(6, this));
        this.botonVuelve.setOnClickListener(new ClickListenerAction(2, this));
        return this.viewRoot;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After the first load, later resumes, such as returning from another screen, do not
        // request again.
        if (this.ejecutadoCarga) {
            return;
        }
        this.ejecutadoCarga = true;
        cargarCategories();
    }
}
