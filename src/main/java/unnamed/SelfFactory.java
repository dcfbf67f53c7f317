package unnamed;

/** A type adapter factory that finds the adapter after itself. */
public interface SelfFactory extends TypeAdapterFactory {
}
