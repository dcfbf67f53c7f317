package unnamed;

/** A small callback picked by its index. */
public final class IndexedLambda {
    /**
     * Chooses which callback this instance stands for; nothing here checks its range.
     */
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }
}
