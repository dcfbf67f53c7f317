package unnamed;

import java.util.List;

/** Walks a list of items into an ItemList. */
public final class ListSegments {
    public static final ListSegments instance = new ListSegments();

    /** Adds each item to the list in turn; nothing waits, so it is done at once. */
    public Object forEachItem(List<?> items, ItemList list, Continuation2 continuation) {
        // Items are appended in list order after what the list already holds.
        for (Object item : items) {
            list.items.add(item);
        }
        // Returning Unit tells the caller the call finished without suspending.
        return CoroutineUnit.INSTANCE;
    }
}
