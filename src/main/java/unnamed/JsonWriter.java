package unnamed;

/** Writes JSON tokens. */
public interface JsonWriter {
    /**
     * Returns a writer, so calls can be chained.
     */
    JsonWriter nullValue();
}
