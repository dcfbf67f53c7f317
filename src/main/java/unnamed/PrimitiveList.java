package unnamed;

/** A list of primitive values. */
public interface PrimitiveList {
}
