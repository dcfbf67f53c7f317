package unnamed;

/** Thrown when an ad pipeline's configuration fails to load. */
public class ConfigLoadException extends Exception {
}
