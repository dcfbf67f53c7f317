package unnamed;

/** Schema steps as some encoders call them; see SchemaBuilder. */
public final class FieldDescriptors {
    public static <T> T forTag(int n) { return SchemaBuilder.tag(n); }
    public static <T> T annotate(Object f, Object t, Object v) { return SchemaBuilder.with(f, t, v); }
    public static <T> T withTag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T build(Object p) { return SchemaBuilder.build(p); }
}
