package unnamed;

/** The key a loaded resource is cached under. */
public interface CacheKey {
}
