package unnamed;

/** Where a loaded bitmap is wanted. */
public interface ImageTarget {
}
