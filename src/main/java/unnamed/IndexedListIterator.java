/*
 * A list iterator over a zzaf list that moves a cursor between 0 and the size captured at
 * construction. next returns the element at the cursor and then advances. previous steps back
 * first and returns the element at the new position. Stepping past either end calls
 * IteratorErrors.noSuchElement.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzaf;
import com.google.android.gms.internal.mlkit_common.zzat;
import com.google.android.gms.internal.mlkit_common.zzt;

public final class IndexedListIterator extends zzat {
    public final zzaf list;
    public final int size;
    public int index;

    public IndexedListIterator(zzaf list, int start) {
        super();
        this.list = list;
        int listSize = list.size();
        zzt.zzb(start, listSize, "index");
        // The size is read once, so elements added to or removed from the list afterwards do not
        // change where hasNext stops.
        this.size = listSize;
        this.index = start;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        int index = this.index;
        boolean hasPrevious = false;
        if (index > 0) {
            hasPrevious = true;
        }
        return hasPrevious;
    }

    @Override
    public final Object next() {
        boolean hasNext = hasNext();
        if (!hasNext) {
            IteratorErrors.noSuchElement();
            // This null is returned only if noSuchElement comes back instead of throwing.
            return null;
        }
        int index = this.index;
        this.index = index + 1;
        return elementAt(index);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        boolean hasPrevious = hasPrevious();
        if (!hasPrevious) {
            IteratorErrors.noSuchElement();
            return null;
        }
        // After next returns element 2, the cursor is 3; previous then moves it to 2 and returns
        // element 2 again, as ListIterator requires.
        this.index = this.index - 1;
        return elementAt(this.index);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
