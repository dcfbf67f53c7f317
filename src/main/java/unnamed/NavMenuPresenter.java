package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.internal.NavigationMenuPresenter;

/** The navigation view's menu presenter with the menu and the adapter that lists its items. */
public class NavMenuPresenter extends NavigationMenuPresenter {
    public MenuBuilder menu;
    /**
     * Holds the menu and the adapter listing its items.
     */
    public NavMenuAdapter adapter;
}
