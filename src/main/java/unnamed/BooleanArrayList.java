/*
 * Keeps a list of primitive booleans in an array whose first size slots hold the elements, with
 * the remaining slots as spare capacity. Boxed Boolean arguments from the List methods are
 * unwrapped on entry. Mutators call ensureMutable before touching the array, and a list built with
 * isMutable false, such as EMPTY_LIST, is created that way. Inserts grow the array through
 * EncoderUtilsExt.growCapacity, and failed index checks go through ListErrors with a message from
 * outOfBoundsMessage.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzihe;
import com.google.android.gms.internal.ads.zzihp;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends FreezableList implements RandomAccess, zzihe, PrimitiveList {
    public static final boolean[] EMPTY_ARRAY = new boolean[0];
    public static final BooleanArrayList EMPTY_LIST = new BooleanArrayList(EMPTY_ARRAY, 0, false);
    /**
     * Only indices below size are elements. Slots from size up to array.length are capacity and
     * can hold stale values after removals.
     */
    public boolean[] array;
    public int size;

    public BooleanArrayList(boolean[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        // The cast runs first, so a null or non-Boolean element fails before the mutability and
        // index checks.
        boolean booleanValue = ((Boolean) element).booleanValue();
        ensureMutable();
        // index may equal size, which inserts at the end.
        if (index < 0 || index > this.size) {
            ListErrors.throwIndexOutOfBounds(outOfBoundsMessage(index));
            return;
        }
        boolean[] array = this.array;
        int length = array.length;
        int size = this.size;
        // With spare room, the tail shifts right by one in place. For [t,f,t] in an array of 4,
        // add(1,f) copies the two slots starting at index 1 up to index 2, then writes index 1,
        // giving [t,f,f,t].
        if (size < length) {
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // When the array is full, the prefix and the tail are copied into a larger array
            // around a one-slot gap at index.
            boolean[] grown = new boolean[EncoderUtilsExt.growCapacity(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, grown, 0, index);
            System.arraycopy(this.array, index, grown, index + 1, this.size - index);
            this.array = grown;
        }
        this.array[index] = booleanValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        // Dereferences the argument, so a null collection throws NullPointerException before
        // anything changes.
        collection.getClass();
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList other = (BooleanArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int size = this.size;
        // Rejects a total above Integer.MAX_VALUE. With size at MAX_VALUE - 1 and 2 more elements,
        // the subtraction gives 1, which is less than 2.
        if (Integer.MAX_VALUE - size < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = size + otherSize;
        boolean[] array = this.array;
        if (newSize > array.length) {
            // Grows to exactly newSize, leaving no spare room for later appends.
            array = Arrays.copyOf(array, newSize);
            this.array = array;
        }
        System.arraycopy(other.array, 0, array, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final void append(boolean value) {
        ensureMutable();
        int size = this.size;
        boolean[] array = this.array;
        if (size == array.length) {
            boolean[] grown = new boolean[EncoderUtilsExt.growCapacity(array.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, grown, 0, this.size);
            this.array = grown;
        }
        boolean[] target = this.array;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    public final void ensureIndexValid(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        ListErrors.throwIndexOutOfBounds(outOfBoundsMessage(index));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Lists of another class are compared by the superclass. Two BooleanArrayLists compare
        // only their first size slots, so spare capacity never affects equality.
        if (!(other instanceof BooleanArrayList)) {
            return super.equals(other);
        }
        BooleanArrayList otherList = (BooleanArrayList) other;
        int size = this.size;
        if (size != otherList.size) {
            return false;
        }
        boolean[] otherArray = otherList.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final Object get(int index) {
        ensureIndexValid(index);
        return this.array[index];
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // Uses the same 31-multiplier fold as List.hashCode, starting at 1 and mixing in zzihp.zzb
        // of each element in order.
        for (int i = 0; i < this.size; i++) {
            hash = (hash * 31) + zzihp.zzb(this.array[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof Boolean) {
            boolean booleanValue = ((Boolean) element).booleanValue();
            int size = this.size;
            for (int i = 0; i < size; i++) {
                if (this.array[i] == booleanValue) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final String outOfBoundsMessage(int index) {
        int size = this.size;
        // The 13 covers the fixed text "Index:" (6 characters) and ", Size:" (7 characters). Index
        // 5 with size 3 gives "Index:5, Size:3", which is 15 characters.
        return StringBuilderUtils.appendAll(new StringBuilder(String.valueOf(index).length() + 13 + String.valueOf(size).length()), "Index:", index, ", Size:", size);
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        ensureIndexValid(index);
        boolean[] array = this.array;
        boolean removed = array[index];
        int size = this.size;
        // Removing the last element needs no shift. Otherwise the size - index - 1 later slots
        // move left by one, and the old last slot stays behind as stale capacity.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, (size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return Boolean.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex >= fromIndex) {
            boolean[] array = this.array;
            // Shifts the tail from toIndex down to fromIndex. With size 5, the range [1,3) moves
            // slots 3 and 4 to 1 and 2 and leaves size 3.
            System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        ListErrors.throwIndexOutOfBounds("toIndex < fromIndex");
    }

    @Override
    public final Object set(int index, Object element) {
        boolean booleanValue = ((Boolean) element).booleanValue();
        ensureMutable();
        ensureIndexValid(index);
        boolean[] array = this.array;
        boolean previous = array[index];
        array[index] = booleanValue;
        return Boolean.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Returns a copy with the given capacity, which must be at least size; a smaller value is
     * rejected. Capacity 0 reuses EMPTY_ARRAY, and extra slots are false.
     */
    @Override
    public final zzihe zzh(int capacity) {
        if (capacity >= this.size) {
            return new BooleanArrayList(capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, capacity), this.size, true);
        }
        ArgumentErrors.throwIllegalArgument();
        return null;
    }

    @Override
    public final boolean add(Object element) {
        append(((Boolean) element).booleanValue());
        return true;
    }

}
