/*
 * Holds the passed list by reference, without copying it.
 */
package unnamed;

import java.util.List;

public final class ItemList {
    public final List items;

    public ItemList(List records) {
        this.items = records;
    }
}
