package unnamed;

import java.util.Map;

/** A named field of an encoded object, with its properties (such as its proto tag). */
public final class FieldDescriptor {
    public final String name;
    /**
     * The map is stored as given; later changes to it show here.
     */
    public final Map<?, ?> properties;

    public FieldDescriptor(String name, Map<?, ?> properties) {
        this.name = name;
        this.properties = properties;
    }
}
