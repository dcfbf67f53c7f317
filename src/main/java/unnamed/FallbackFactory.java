package unnamed;

/** The factory the adapter search starts after when the asking factory is not registered. */
public interface FallbackFactory extends TypeAdapterFactory {
}
