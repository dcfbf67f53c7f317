package unnamed;

/** Thrown for a store state no branch knows. */
public final class UnknownStateException extends RuntimeException {
}
