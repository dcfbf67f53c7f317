package unnamed;

/** Reads JSON tokens. */
public interface JsonReader {
    /**
     * Consumes the next value without returning it.
     */
    void skipValue();
}
