package unnamed;

/** Creates a component from its dependencies. */
public interface ComponentCreator {
    /**
     * Takes its dependencies from the container it is given.
     */
    Object create(DependencyContainer container);
}
