package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class ProtoDescriptorUtil {
    public static <T> T tagOf(int n) { return SchemaBuilder.tag(n); }
    public static <T> T withProperty(Object f, Object t, Object v) { return SchemaBuilder.with(f, t, v); }
    public static <T> T build(Object p) { return SchemaBuilder.build(p); }
}
