package unnamed;

/** Thrown when an ad pipeline stage fails in a way worth retrying. */
public class RetryableException extends Exception {
}
