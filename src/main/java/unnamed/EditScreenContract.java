package unnamed;

/** The profile edit screen, as its uploads see it. */
public interface EditScreenContract extends UploadCallback {
}
