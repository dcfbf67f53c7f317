/*
 * Relays each page the pager selects to a target chosen by kind. Only kind 2 acts, and for it the
 * target must be a BubbleNavigationConstraintView or the cast fails.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;

/** Kind 2: the home bottom bar follows the pager's page. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    private final int kind;
    private final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) ((BubbleNavigationConstraintView) target).setCurrentActiveItem(position);
    }
}
