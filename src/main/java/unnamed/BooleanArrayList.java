package unnamed;

import com.google.android.gms.internal.ads.zzihe;
import com.google.android.gms.internal.ads.zzihp;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Growable boolean list backed by an array. Only the first size slots are live, and the rest is
 * spare capacity.
 */
public final class BooleanArrayList extends FreezableList implements RandomAccess, zzihe, PrimitiveList {
    public static final boolean[] EMPTY_ARRAY = new boolean[0];
    /**
     * Shared instance built with false for the flag, unlike the copies made by zzh.
     */
    public static final BooleanArrayList EMPTY_LIST = new BooleanArrayList(EMPTY_ARRAY, 0, false);
    public boolean[] array;
    public int size;

    public BooleanArrayList(boolean[] zArr, int i2, boolean z) {
        super(z);
        this.array = zArr;
        this.size = i2;
    }

    /**
     * The index may equal size, which inserts at the end. The value is unboxed before the
     * mutability check, so null or a non-Boolean throws even on a frozen list.
     */
    @Override
    public final void add(int i2, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        if (i2 < 0 || i2 > this.size) {
            ListErrors.throwIndexOutOfBounds(outOfBoundsMessage(i2));
            return;
        }
        boolean[] zArr = this.array;
        int length = zArr.length;
        int i3 = this.size;
        if (i3 < length) {
            System.arraycopy(zArr, i2, zArr, i2 + 1, i3 - i2);
        } else {
            // When full, it copies into a larger array around the gap at the index, so each
            // element moves once.
            boolean[] zArr2 = new boolean[EncoderUtilsExt.growCapacity(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, zArr2, 0, i2);
            System.arraycopy(this.array, i2, zArr2, i2 + 1, this.size - i2);
            this.array = zArr2;
        }
        this.array[i2] = booleanValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        // Throws NullPointerException on a null collection before any work.
        collection.getClass();
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) collection;
        int i2 = booleanArrayList.size;
        if (i2 == 0) {
            return false;
        }
        int i3 = this.size;
        // Rejects a combined size beyond Integer.MAX_VALUE, where the sum would overflow.
        if (Integer.MAX_VALUE - i3 < i2) {
            throw new OutOfMemoryError();
        }
        int i4 = i3 + i2;
        boolean[] zArr = this.array;
        if (i4 > zArr.length) {
            // Grows to exactly the combined size, leaving no spare room.
            zArr = Arrays.copyOf(zArr, i4);
            this.array = zArr;
        }
        System.arraycopy(booleanArrayList.array, 0, zArr, this.size, booleanArrayList.size);
        this.size = i4;
        this.modCount++;
        return true;
    }

    public final void append(boolean z) {
        ensureMutable();
        int i2 = this.size;
        boolean[] zArr = this.array;
        if (i2 == zArr.length) {
            boolean[] zArr2 = new boolean[EncoderUtilsExt.growCapacity(zArr.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, zArr2, 0, this.size);
            this.array = zArr2;
        }
        boolean[] zArr3 = this.array;
        int i3 = this.size;
        this.size = i3 + 1;
        zArr3[i3] = z;
    }

    public final void ensureIndexValid(int i2) {
        if (i2 >= 0 && i2 < this.size) {
            return;
        }
        ListErrors.throwIndexOutOfBounds(outOfBoundsMessage(i2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other list types fall back to the superclass equals.
        if (!(obj instanceof BooleanArrayList)) {
            return super.equals(obj);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) obj;
        int i2 = this.size;
        if (i2 != booleanArrayList.size) {
            return false;
        }
        boolean[] zArr = booleanArrayList.array;
        for (int i3 = 0; i3 < this.size; i3++) {
            if (this.array[i3] != zArr[i3]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final Object get(int i2) {
        ensureIndexValid(i2);
        return this.array[i2];
    }

    @Override
    public final int hashCode() {
        int i2 = 1;
        for (int i3 = 0; i3 < this.size; i3++) {
            i2 = (i2 * 31) + zzihp.zzb(this.array[i3]);
        }
        return i2;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Boolean) {
            boolean booleanValue = ((Boolean) obj).booleanValue();
            int i2 = this.size;
            for (int i3 = 0; i3 < i2; i3++) {
                if (this.array[i3] == booleanValue) {
                    return i3;
                }
            }
        }
        return -1;
    }

    /**
     * The builder is presized: 13 is the length of "Index:" plus ", Size:". Index 5 with size 3
     * gives "Index:5, Size:3" in a 15-character builder.
     */
    public final String outOfBoundsMessage(int i2) {
        int i3 = this.size;
        return StringBuilderUtils.appendAll(new StringBuilder(String.valueOf(i2).length() + 13 + String.valueOf(i3).length()), "Index:", i2, ", Size:", i3);
    }

    @Override
    public final Object remove(int i2) {
        ensureMutable();
        ensureIndexValid(i2);
        boolean[] zArr = this.array;
        boolean z = zArr[i2];
        int i3 = this.size;
        // Removing the last element needs no shift.
        if (i2 < i3 - 1) {
            System.arraycopy(zArr, i2 + 1, zArr, i2, (i3 - i2) - 1);
        }
        this.size--;
        this.modCount++;
        return Boolean.valueOf(z);
    }

    @Override
    public final void removeRange(int i2, int i3) {
        ensureMutable();
        if (i3 >= i2) {
            boolean[] zArr = this.array;
            // Shifts the tail left over the removed range. For example, with size 5, the range [1,
            // 3) moves two elements from index 3 to index 1 and leaves size 3.
            System.arraycopy(zArr, i3, zArr, i2, this.size - i3);
            this.size -= i3 - i2;
            this.modCount++;
            return;
        }
        ListErrors.throwIndexOutOfBounds("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i2, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        ensureIndexValid(i2);
        boolean[] zArr = this.array;
        boolean z = zArr[i2];
        zArr[i2] = booleanValue;
        return Boolean.valueOf(z);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Returns a copy with capacity i2, which must be at least size; a smaller value is rejected.
     * Capacity 0 reuses EMPTY_ARRAY, and extra slots are false.
     */
    @Override
    public final zzihe zzh(int i2) {
        if (i2 >= this.size) {
            return new BooleanArrayList(i2 == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i2), this.size, true);
        }
        ArgumentErrors.throwIllegalArgument();
        return null;
    }

    @Override
    public final boolean add(Object obj) {
        append(((Boolean) obj).booleanValue());
        return true;
    }

}
