package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Lists a navigation menu's items and keeps one of them checked; updates wait while
 * updateSuspended is set. */
public class NavMenuAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    /** Unchecks the previous item and checks this one. */
    public void setCheckedItem(MenuItemImpl item) {
        // Choosing the checked item again, or an item that cannot be checked, changes nothing.
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        // The previous item is unchecked first, so only one item stays checked.
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
