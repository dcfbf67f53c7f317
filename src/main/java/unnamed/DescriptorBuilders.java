/*
 * Static forwarders with no logic of their own; each passes straight to SchemaBuilder.
 */
package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class DescriptorBuilders {
    public static <T> T tag(int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T withProperty(Object field, Object type, Object value) { return SchemaBuilder.with(field, type, value); }
    /**
     * previousProperties is ignored; only the tag is forwarded, exactly as tag() does.
     */
    public static <T> T nextTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T build(Object properties) { return SchemaBuilder.build(properties); }
}
