/*
 * Static aliases that pass their arguments unchanged to SchemaBuilder's tag, with and build steps.
 * Encoders written against any of these names reach the same three calls, and each alias returns
 * whatever SchemaBuilder returns, typed by the caller's T.
 */
package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class EncoderRegistry {
    public static <T> T createTag(int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T start(int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T annotate(Object field, Object type, Object value) { return SchemaBuilder.with(field, type, value); }
    public static <T> T field(Object field, Object type, Object value) { return SchemaBuilder.with(field, type, value); }
    /**
     * previousProperties is dropped, and only the new tag reaches SchemaBuilder.tag.
     */
    public static <T> T tag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T build(Object properties) { return SchemaBuilder.build(properties); }
    public static <T> T finish(Object properties) { return SchemaBuilder.build(properties); }
}
