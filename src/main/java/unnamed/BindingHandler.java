package unnamed;

/** Handles the objects of the type it is bound to. */
public interface BindingHandler {
}
