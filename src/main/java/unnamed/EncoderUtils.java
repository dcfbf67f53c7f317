package unnamed;

/** Schema steps as the segmentation encoders call them; see SchemaBuilder. */
public final class EncoderUtils {
    public static <T> T bundledTag(int n) { return SchemaBuilder.tag(n); }
    public static <T> T subjectTag(int n) { return SchemaBuilder.tag(n); }
    public static <T> T bundledDescriptor(Object f, Object t, Object v) { return SchemaBuilder.with(f, t, v); }
    public static <T> T subjectDescriptor(Object f, Object t, Object v) { return SchemaBuilder.with(f, t, v); }
    public static <T> T finishDescriptor(Object p) { return SchemaBuilder.build(p); }
}
