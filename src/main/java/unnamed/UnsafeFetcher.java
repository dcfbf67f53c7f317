/*
 * A PrivilegedExceptionAction that returns a sun.misc.Unsafe instance chosen by mode. Mode 0
 * delegates to UnsafeSupplier.getInstance(). Every other mode scans Unsafe's declared fields by
 * reflection and returns the first field value that is an Unsafe, or null when no field holds one.
 * The shared instance uses mode 0. When run through AccessController.doPrivileged, an
 * IllegalAccessException reaches the caller wrapped in a PrivilegedActionException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFetcher implements PrivilegedExceptionAction {
    public static final UnsafeFetcher instance = new UnsafeFetcher(0);
    /**
     * Only 0 takes a distinct path; every other value, negative ones included, runs the same field
     * scan.
     */
    public final int mode;

    public UnsafeFetcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        Field[] fields;
        Unsafe unsafe;
        int i;

        switch (this.mode) {
            case 0:
                return UnsafeSupplier.getInstance();
            case 1:
                // The scan goes through the fields in the order getDeclaredFields returns them and
                // stops at the first match.
                fields = Unsafe.class.getDeclaredFields();
                i = 0;
                unsafe = null;
                while (i < fields.length) {
                    Field field = fields[i];
                    // setAccessible is needed because the field holding the instance need not be
                    // public. It can fail where reflective access is restricted.
                    field.setAccessible(true);
                    // get(null) reads the value of a static field, since there is no instance to
                    // read from.
                    Object value = field.get(null);
                    // isInstance is false for null, so fields holding null are passed over.
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        break;
                    }
                    ++i;
                }
                // The result is null when the loop ends without finding an Unsafe value.
                return unsafe;
            case 2:
                // This scan matches mode 1 exactly, as do modes 3 to 5 and the default.
                fields = Unsafe.class.getDeclaredFields();
                i = 0;
                unsafe = null;
                while (i < fields.length) {
                    Field field = fields[i];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        break;
                    }
                    ++i;
                }
                return unsafe;
            case 3:
                fields = Unsafe.class.getDeclaredFields();
                i = 0;
                unsafe = null;
                while (i < fields.length) {
                    Field field = fields[i];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        break;
                    }
                    ++i;
                }
                return unsafe;
            case 4:
                fields = Unsafe.class.getDeclaredFields();
                i = 0;
                unsafe = null;
                while (i < fields.length) {
                    Field field = fields[i];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        break;
                    }
                    ++i;
                }
                return unsafe;
            case 5:
                fields = Unsafe.class.getDeclaredFields();
                i = 0;
                unsafe = null;
                while (i < fields.length) {
                    Field field = fields[i];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        break;
                    }
                    ++i;
                }
                return unsafe;
            default:
                fields = Unsafe.class.getDeclaredFields();
                i = 0;
                unsafe = null;
                while (i < fields.length) {
                    Field field = fields[i];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        break;
                    }
                    ++i;
                }
                return unsafe;
        }
    }
}
