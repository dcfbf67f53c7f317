package unnamed;

/** What V2PrepareImageView tells when its lasso changes; it reaches the activity through LassoListenerAdapter. */
public interface LassoListener {
}
