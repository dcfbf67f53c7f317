/*
 * Gives encoders four more names for SchemaBuilder's tag, with and build steps.
 */
package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class FieldDescriptors {
    public static <T> T forTag(int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T annotate(Object field, Object type, Object value) { return SchemaBuilder.with(field, type, value); }
    /**
     * previousProperties is not passed on, only the tag.
     */
    public static <T> T withTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T build(Object properties) { return SchemaBuilder.build(properties); }
}
