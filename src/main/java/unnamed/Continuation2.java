package unnamed;

/** Where a suspended block resumes when it finishes (a continuation). */
public interface Continuation2 extends CallbackContext {
}
