package unnamed;

/** Builds a component description for its key. */
public class ComponentBuilder {
    public final Object key;

    public ComponentBuilder(Object key) {
        // The key is set once and never changes.
        this.key = key;
    }
}
