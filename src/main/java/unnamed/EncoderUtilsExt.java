package unnamed;

/** Schema steps (the next field's tag) as some encoders call them; see SchemaBuilder. */
public final class EncoderUtilsExt {
    public static <T> T nextBundledTag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T nextRaw(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T nextSegmentationTag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T nextSubjectSegmentationTag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T nextSubjectTag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T nextTag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T nextWrapped(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T tag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T withTag(Object p, int n) { return SchemaBuilder.tag(n); }
    public static <T> T withTagBundled(Object p, int n) { return SchemaBuilder.tag(n); }

    /** A grown array capacity: size * multiplier / divisor + extra, at least minimum. */
    public static int growCapacity(int size, int multiplier, int divisor, int extra, int minimum) {
        return Math.max(size * multiplier / divisor + extra, minimum);
    }
}
