/*
 * Keeps the toolbar's navigation icon in step with the start drawer. A toolbar tap opens or closes
 * the drawer. As a DrawerListener, it feeds slide offsets and open and close events through
 * setPosition into the arrow's progress. On open or close it also sets the icon's description
 * through the ActionBarDelegate.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytenia.peru.R;

/** Ties the toolbar's navigation button to the drawer: a tap opens or closes it, and the icon
 * follows the drawer's position. */
public final class DrawerToggle implements DrawerLayout.DrawerListener {

    public final DrawerLayout drawerLayout;
    public final DrawerIndicator arrowDrawable;
    public final ActionBarDelegate actionBarDelegate;
    public final int openDescriptionRes = R.string.navigation_drawer_open;
    public final int closeDescriptionRes = R.string.navigation_drawer_close;
    public boolean warnedHomeAsUp;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.arrowDrawable = new DrawerIndicator(toolbar.getContext());
        this.actionBarDelegate = new ActionBarDelegate(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            // isDrawerVisible is true while the drawer is even partly on screen, so a tap in
            // mid-slide closes it.
            if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    public void setPosition(float position) {
        // The mirror setting changes only at the ends (1 fully open, 0 fully closed). In between,
        // the last setting holds while the progress moves.
        if (position == 1.0f) {
            arrowDrawable.setVerticalMirror(true);
        } else if (position == 0.0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset is clamped to 0..1, so 1.02 becomes 1 and -0.01 becomes 0, which lets the
        // exact-end mirror checks in setPosition match.
        setPosition(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
        // Once the drawer is open, the button's action is to close it, so the icon takes the close
        // description.
        actionBarDelegate.setUpIndicator(arrowDrawable, closeDescriptionRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
        actionBarDelegate.setUpIndicator(arrowDrawable, openDescriptionRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
