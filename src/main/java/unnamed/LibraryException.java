/*
 * An unchecked exception that carries a message and, if given, the cause that raised it.
 */
package unnamed;

public final class LibraryException extends RuntimeException {
    public LibraryException(String message) {
        super(message);
    }

    public LibraryException(String message, Throwable cause) {
        super(message, cause);
    }
}
