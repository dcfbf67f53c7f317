package unnamed;

/** A data store's state. */
public abstract class StateValue {
}
