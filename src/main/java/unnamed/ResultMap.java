package unnamed;

/** A map of results, kept in a delegate map. */
public class ResultMap extends DelegatingMap {
}
