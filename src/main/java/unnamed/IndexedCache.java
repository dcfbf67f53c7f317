package unnamed;

import androidx.collection.LongSparseArray;

/** Values under long ids, kept in arrays. */
public final class IndexedCache<E> extends LongSparseArray<E> {
}
