package unnamed;

/** Information about a shown ad. */
public class AdInfo {
}
