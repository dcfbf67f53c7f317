/*
 * Describes a component: an optional name, the interface keys it serves, its dependencies, kind
 * and type codes, the factory that produces it, and its subcomponents. The constructor stores each
 * set as a read-only view. Builders start from an InterfaceKey or a Class through ofKey and
 * ofClass, while create wraps an existing object in an InstanceFactory with no dependencies.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDescriptor {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int kind;
    public final int type;
    public final ObjectFactory factory;
    public final Set subcomponents;

    public ComponentDescriptor(String name, Set interfaces, Set dependencies, int kind, int type, ObjectFactory factory, Set subcomponents) {
        this.name = name;
        // The view wraps the caller's set without copying it, so later changes to that set still
        // show through.
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.kind = kind;
        this.type = type;
        this.factory = factory;
        this.subcomponents = Collections.unmodifiableSet(subcomponents);
    }

    public static ComponentBuilder ofKey(InterfaceKey key) {
        return new ComponentBuilder(key);
    }

    public static ComponentBuilder ofClass(Class key) {
        return new ComponentBuilder(key);
    }

    public static ComponentDescriptor create(Object object, Class intf, Class... extraIntf) {
        HashSet interfaces = new HashSet<>();
        HashSet deps = new HashSet<>();

        HashSet subcomponents = new HashSet<>();
        interfaces.add(InterfaceKey.of(intf));
        for(Class cls: extraIntf) {
            // A null entry among extraIntf is rejected by checkNotNull with the message "Null
            // interface" before anything is added for it.
            BitmapUtils.checkNotNull(cls, "Null interface");
            interfaces.add(InterfaceKey.of(cls));
        }
        // The descriptor gets no name, kind 0, type 0, an empty dependency set and no
        // subcomponents, and its factory receives 1 and the given object.
        InstanceFactory factory = new InstanceFactory(1, object);
        return new ComponentDescriptor(null, new HashSet<>(interfaces), new HashSet<>(deps), 0, 0, factory, subcomponents);
    }

    @Override
    public final String toString() {
        // Interfaces and dependencies print in set iteration order, which need not be stable
        // between runs.
        return "Component<" + Arrays.toString(interfaces.toArray()) + ">{" + this.kind + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
