package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class ProtoDescriptorUtil {
    /**
     * Each step only forwards to SchemaBuilder; the result type is whatever the caller expects.
     */
    public static <T> T tagOf(int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T withProperty(Object field, Object type, Object value) { return SchemaBuilder.with(field, type, value); }
    public static <T> T build(Object properties) { return SchemaBuilder.build(properties); }
}
