/*
 * Callback told when the item at a position changes, or when everything is cleared.
 */
package unnamed;

public abstract interface ItemChangeListener {

    public abstract void onCleared();

    public abstract void onItemChanged(int position, Object item);
}
