/*
 * Describes one kind of array pool. Kind 0 means byte arrays: element size 1, named ByteArrayPool.
 * Every other kind means int arrays: element size 4, named IntegerArrayPool.
 */
package unnamed;

public final class PoolKind {
    public final int kind;

    public PoolKind(int kind) {
        this.kind = kind;
    }

    /**
     * The array must match the kind: for kind 0, a byte[10] gives 10; passing an int[] throws
     * ClassCastException.
     */
    public final int length(Object array) {
        switch (this.kind) {
            case 0:
                return ((byte[]) array).length;
            default:
                return ((int[]) array).length;
        }
    }

    public final int elementSize() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public final String poolName() {
        switch (this.kind) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}
