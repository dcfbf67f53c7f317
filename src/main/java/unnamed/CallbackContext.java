package unnamed;

/** The continuation a suspending collector call resumes when done. */
public interface CallbackContext {
}
