package unnamed;

/** Told about an ad view's events. */
public interface AdCallback {
}
