/*
 * Gives the bundled and subject variants of each step one shared SchemaBuilder call, so the two
 * kinds of field differ only in the tags and values their callers pass.
 */
package unnamed;

/** Schema steps as the segmentation encoders call them; see SchemaBuilder. */
public final class EncoderUtils {
    public static <T> T bundledTag(int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T subjectTag(int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T bundledDescriptor(Object field, Object type, Object value) { return SchemaBuilder.with(field, type, value); }
    public static <T> T subjectDescriptor(Object field, Object type, Object value) { return SchemaBuilder.with(field, type, value); }
    public static <T> T finishDescriptor(Object properties) { return SchemaBuilder.build(properties); }
}
