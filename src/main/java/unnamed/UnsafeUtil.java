package unnamed;

/** Reads and writes object fields by offset. */
public final class UnsafeUtil {
    public static Object getObject(long offset, Object target) {
        return UnsafeAccess.UNSAFE.getObject(target, offset);
    }

    public static void putObject(long offset, Object target, Object value) {
        UnsafeAccess.UNSAFE.putObject(target, offset, value);
    }
}
