/*
 * Walks a zzbs list in both directions with one cursor that sits between elements. The cursor runs
 * from 0 to the size, which is read once at construction. next returns the element at the cursor
 * and then advances it. previous moves the cursor back and returns that element.
 */
package unnamed;

import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.internal.location.zzbs;
import com.google.android.gms.internal.location.zzbv;

public final class IndexedListIterator2 extends zzbv {
    /**
     * The size is fixed here, so elements added to the list later are never reached by hasNext or
     * next.
     */
    public final int size;

    public int index;
    public final zzbs list;

    public IndexedListIterator2(zzbs list, int start) {
        super();
        int listSize = list.size();
        // The start is passed to zzbm.zzb with the list size and the label "index" before any
        // field is assigned.
        zzbm.zzb(start, listSize, "index");
        this.size = listSize;
        this.index = start;
        this.list = list;
    }

    public final Object getItem(int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        // With a size of 3 and an index of 2, next returns element 2 and sets the index to 3,
        // after which hasNext is false.
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return getItem(i);
        }
        // The null return is only reached if this call returns normally.
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return getItem(i);
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this returns -1, which pairs with hasPrevious being false.
        return this.index - 1;
    }
}
