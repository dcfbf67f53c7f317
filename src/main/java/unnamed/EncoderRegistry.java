package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class EncoderRegistry {
    public static <T> T createTag(int n) { return SchemaBuilder.tag(n); }
    public static <T> T start(int n) { return SchemaBuilder.tag(n); }
    public static <T> T annotate(Object f, Object t, Object v) { return SchemaBuilder.with(f, t, v); }
    public static <T> T field(Object f, Object t, Object v) { return SchemaBuilder.with(f, t, v); }
    public static <T> T tag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T build(Object p) { return SchemaBuilder.build(p); }
    public static <T> T finish(Object p) { return SchemaBuilder.build(p); }
}
