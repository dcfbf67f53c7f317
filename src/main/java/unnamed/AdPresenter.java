package unnamed;

/** Presents an ad. */
public interface AdPresenter {
}
