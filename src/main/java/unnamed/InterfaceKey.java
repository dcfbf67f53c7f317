/*
 * Keys components by a Class object.
 */
package unnamed;

/** The key a component is registered under: an interface. */
public final class InterfaceKey {
    public final Class<?> type;

    private InterfaceKey(Class<?> type) {
        this.type = type;
    }

    public static InterfaceKey of(Class<?> type) {
        return new InterfaceKey(type);
    }

    @Override
    public boolean equals(Object other) {
        // Two keys are equal only when they hold the very same Class, compared by reference, and a
        // key never equals null or an object of another type.
        return other instanceof InterfaceKey && ((InterfaceKey) other).type == type;
    }

    @Override
    public int hashCode() {
        // The hash is the Class's own hash, which matches equals.
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
