package unnamed;

/** Handles a failure cause. */
public interface ExceptionHandler {
    void invoke(Throwable cause);
}
