package unnamed;

/**
 * Unchecked exception, so callers need not declare it.
 */
public final class LibraryException extends RuntimeException {
    public LibraryException(String str) {
        super(str);
    }

    public LibraryException(String str, Throwable th) {
        super(str, th);
    }
}
