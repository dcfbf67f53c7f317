/*
 * Exposes a flag constant whose value, assigned in the static initializer, is zero.
 */
package unnamed;

public abstract class ClassLoaderConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        ClassLoaderConstants.class.getClassLoader();
    }
}
