package unnamed;

/** Base of the components that share the default flags. */
public abstract class BaseComponent {
}
