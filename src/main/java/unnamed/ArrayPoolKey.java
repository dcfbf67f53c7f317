/*
 * Identifies a pooled array by its length and array class. Two keys are equal when the sizes match
 * and they hold the same Class object, and release hands the key back to the ArrayPool that
 * created it.
 */
package unnamed;

public final class ArrayPoolKey implements Poolable {
    public int size;
    public Class<?> arrayType;
    public final ArrayPool pool;

    public ArrayPoolKey(ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        this.pool.put(this);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ArrayPoolKey) {
            ArrayPoolKey arrayPoolKey = (ArrayPoolKey) object;
            // Class objects are compared by identity. Size and arrayType are mutable, so they must
            // not change while the key is stored in a hash-based map.
            return this.size == arrayPoolKey.size && this.arrayType == arrayPoolKey.arrayType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        Class<?> type = this.arrayType;
        // A null type hashes as 0, so size 4 with no type gives 4 * 31 = 124.
        return size * 31 + (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayType + "}";
    }
}
