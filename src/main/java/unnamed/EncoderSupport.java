/*
 * Gives encoders more names for SchemaBuilder's tag, with and build steps, each passing its
 * arguments on as they came.
 */
package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class EncoderSupport {
    public static <T> T newProperty(int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T describe(Object field, Object type, Object value) { return SchemaBuilder.with(field, type, value); }
    /**
     * Only the tag is passed on, and previousProperties is ignored.
     */
    public static <T> T nextProperty(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T finish(Object properties) { return SchemaBuilder.build(properties); }
}
