package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class EncoderSupport {
    public static <T> T newProperty(int n) { return SchemaBuilder.tag(n); }
    public static <T> T describe(Object f, Object t, Object v) { return SchemaBuilder.with(f, t, v); }
    public static <T> T nextProperty(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T finish(Object p) { return SchemaBuilder.build(p); }
}
