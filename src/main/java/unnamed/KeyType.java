package unnamed;

/** A key with a numeric type code. */
public interface KeyType {
    /**
     * Nothing here keeps codes unique across implementations.
     */
    int typeCode();
}
