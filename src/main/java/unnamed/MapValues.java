package unnamed;

/** The values of a map, as a collection. */
public interface MapValues extends Iterable<RegisteredApp> {
}
