package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.HomeActivity;

/** Kind 6: back on the home screen closes the drawer, then the search bar, then the app. */
public final class BackPressedCallback extends OnBackPressedCallback {

    private final int kind;
    private final Object target;

    public BackPressedCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 6) {
            HomeActivity activity = (HomeActivity) target;
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (activity.searchView.isSearchOpen()) {
                activity.searchView.closeSearch();
            } else {
                activity.finish();
            }
        }
    }
}
