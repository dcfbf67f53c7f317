package unnamed;

/** Hands out a component's dependencies by type. */
public interface DependencyContainer {
    /**
     * Looked up by the type passed.
     */
    Object get(Class<?> type);
}
