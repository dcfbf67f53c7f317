package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.AnimatedTrimActivity;
import com.cytenia.peru.ui.CategoryActivity;
import com.cytenia.peru.ui.EditActivity;
import com.cytenia.peru.ui.HomeActivity;

/** Kind 6: back on the home screen closes the drawer, then the search bar, then the app.
 * Kind 3: back on a category's packs leaves like the up arrow, sliding out.
 * Kind 4: back on the profile edit screen closes it.
 * Kind 2: back on the trim screen asks before dropping a changed trim.
 * Kind 1: back on the animated text screen goes back, like its back button. */
public final class BackPressedCallback extends OnBackPressedCallback {

    private final int kind;
    private final Object target;

    public BackPressedCallback(int kind, Object target) {
        // The callback is enabled from the start, so while it is registered every back press comes
        // here.
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 6) {
            HomeActivity activity = (HomeActivity) target;
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            // Each press undoes one thing, in this order: the open drawer, then the open search
            // bar, and only then the activity finishes.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (activity.searchView.isSearchOpen()) {
                activity.searchView.closeSearch();
            } else {
                activity.finish();
            }
        } else if (kind == 4) {
            ((EditActivity) target).finish();
        } else if (kind == 2) {
            ((AnimatedTrimActivity) target).confirmExit();
        } else if (kind == 1) {
            // The null view reaches the listener's kind 1 path, which must not use it.
            new ActionClickListener2((AnimatedTextActivity) target, 1).onClick(null);
        } else if (kind == 3) {
            CategoryActivity activity = (CategoryActivity) target;
            activity.finish();
            // Called right after finish so that this exit uses the slide animations. Any other
            // kind does nothing, and the press is still consumed.
            activity.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        }
    }
}
