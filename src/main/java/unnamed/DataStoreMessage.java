package unnamed;

/** A message to a data store's actor. */
public abstract class DataStoreMessage {
}
