/*
 * Supplies a ViewPager2 with five fragment pages, building a new fragment for a position when the
 * pager asks for one.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The five home pages, in the bottom bar's order: home, popular, followed, categories, favourites. */
public final class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 3 each have a case, and the default covers position 4.
        switch (position) {
            case 0:
                return new NewsCategoriesFragment();
            case 1:
                return new LoadMoreFragment();
            case 2:
                return new FiltersFragment();
            case 3:
                return new CategoriesFragment();
            default:
                return new FavoritesFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the switch above; a larger count would give every extra position the default
        // page.
        return 5;
    }
}
