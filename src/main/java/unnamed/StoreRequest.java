package unnamed;

/** A request to a data store. */
public abstract class StoreRequest {
}
