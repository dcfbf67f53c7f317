package unnamed;

/** Writes values of one type as JSON and reads them back. */
public abstract class TypeAdapter {
    /**
     * read must give back what write wrote for the same value.
     */
    public abstract void write(JsonWriter jsonWriter, Object value);

    public abstract Object read(JsonReader jsonReader);
}
