package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class DescriptorBuilders {
    public static <T> T tag(int n) { return SchemaBuilder.tag(n); }
    public static <T> T withProperty(Object f, Object t, Object v) { return SchemaBuilder.with(f, t, v); }
    public static <T> T nextTag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T build(Object p) { return SchemaBuilder.build(p); }
}
