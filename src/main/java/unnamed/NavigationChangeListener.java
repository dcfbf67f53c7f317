package unnamed;

import android.view.View;

import com.cytenia.peru.ui.HomeActivity;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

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

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
