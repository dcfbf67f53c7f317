package unnamed;

/** Hands out the JDK's Unsafe. */
public final class UnsafeSupplier {
    public static sun.misc.Unsafe getInstance() {
        return UnsafeAccess.UNSAFE;
    }
}
