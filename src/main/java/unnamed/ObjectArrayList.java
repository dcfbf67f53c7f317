/*
 * A growable list backed by an Object array plus a separate size, where slots at or past size are
 * spare capacity. Each mutator calls ensureIsMutable first and increments modCount, and the
 * index-taking ones also range-check. Both add methods grow a full array through
 * EncoderUtilsExt.growCapacity. zzd copies the contents into a new mutable list of a requested
 * capacity.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgu;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The shared empty list is built with isMutable false and a zero-length array.
     */
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] array;
    public int size;

    /**
     * The array is used as given, not copied, and size must not exceed its length, since get reads
     * array[i] for any i below size.
     */
    public ObjectArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.array = elements;
        this.size = size;
    }

    @Override 
    public final void add(int i, Object element) {
        ensureIsMutable();
        // Unlike get, i equal to size is accepted and appends at the end.
        if (i < 0 || i > this.size) {
            ListErrors.throwIndexOutOfBounds(SchemaBuilder.indexMessage(i, "Index:", this.size, ", Size:"));
            return;
        }
        int currentSize = this.size;
        int next = i + 1;
        Object[] elements = this.array;
        // With spare room, elements from i on shift one slot right in place: size 3 in a 10-slot
        // array, add(1, x) moves slots 1 and 2 to 2 and 3.
        if (currentSize < elements.length) {
            System.arraycopy(elements, i, elements, next, currentSize - i);
        } else {
            // When full, the elements before i and from i on are copied into the larger array
            // around a one-slot gap, so a single copy pass both grows the array and opens the
            // slot.
            Object[] grown = new Object[EncoderUtilsExt.growCapacity(elements.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, next, this.size - i);
            this.array = grown;
        }
        this.array[i] = element;
        this.size++;
        this.modCount++;
    }
    
    /**
     * Valid indexes run from 0 to size - 1.
     */
    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            ListErrors.throwIndexOutOfBounds(SchemaBuilder.indexMessage(i, "Index:", this.size, ", Size:"));
        }
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without RandomAccess use the base class comparison instead of repeated get(index).
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int count = this.size;
        if (count != list.size()) {
            return false;
        }
        // Another ObjectArrayList is compared directly array to array, skipping get and its range
        // check.
        if (obj instanceof ObjectArrayList) {
            ObjectArrayList other = (ObjectArrayList) obj;
            for (int index = 0; index < count; index++) {
                if (!this.array[index].equals(other.array[index])) {
                    return false;
                }
            }
            return true;
        }
        for (int index = 0; index < count; index++) {
            if (!this.array[index].equals(list.get(index))) {
                return false;
            }
        }
        return true;
    }

    @Override 
    public final Object get(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override 
    public final int hashCode() {
        int count = this.size;
        int hash = 1;
        for (int index = 0; index < count; index++) {
            // Follows the List hashCode formula, so equal lists hash alike: [a, b] gives (31 +
            // a.hashCode()) * 31 + b.hashCode().
            hash = (hash * 31) + this.array[index].hashCode();
        }
        return hash;
    }

    @Override 
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        Object[] elements = this.array;
        Object removed = elements[i];
        int count = this.size;
        // Removing the last element needs no copy; otherwise every later element shifts one slot
        // left.
        if (i < count - 1) {
            System.arraycopy(elements, i + 1, elements, i, (count - i) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override 
    public final Object set(int i, Object element) {
        ensureIsMutable();
        ensureIndexInRange(i);
        Object[] elements = this.array;
        Object previous = elements[i];
        elements[i] = element;
        // modCount changes on set even though size stays the same.
        this.modCount++;
        return previous;
    }

    @Override 
    public final int size() {
        return this.size;
    }

    @Override 
    public final zzgu zzd(int capacity) {
        // The new capacity must be at least size. For example, size 3 and capacity 10 give a
        // 10-slot array holding the same 3 elements.
        if (capacity >= this.size) {
            // capacity can be 0 only when size is 0, and then the shared empty array is reused.
            return new ObjectArrayList(capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, capacity), this.size, true);
        }
        // A capacity smaller than size is rejected through ArgumentErrors.throwIllegalArgument.
        ArgumentErrors.throwIllegalArgument();
        return null;
    }

    @Override 
    public final boolean add(Object element) {
        ensureIsMutable();
        int count = this.size;
        Object[] elements = this.array;
        // Grows only when size equals capacity: a full 10-slot array is first copied into a larger
        // one, then the element goes into slot 10.
        if (count == elements.length) {
            this.array = Arrays.copyOf(elements, EncoderUtilsExt.growCapacity(elements.length, 3, 2, 1, 10));
        }
        Object[] target = this.array;
        int index = this.size;
        this.size = index + 1;
        target[index] = element;
        this.modCount++;
        return true;
    }
}
