package unnamed;

/** Thrown when an ad pipeline's response fails to load. */
public class ResponseLoadException extends Exception {
}
