/*
 * Collects ten names for SchemaBuilder's tag step and one array-growth helper. Every tag alias
 * ignores previousProperties and passes only the tag on.
 */
package unnamed;

/** Schema steps (the next field's tag) as some encoders call them; see SchemaBuilder. */
public final class EncoderUtilsExt {
    public static <T> T nextBundledTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T nextRaw(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T nextSegmentationTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T nextSubjectSegmentationTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T nextSubjectTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T nextTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T nextWrapped(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T tag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T withTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
    public static <T> T withTagBundled(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }

    /** A grown array capacity: size * multiplier / divisor + extra, at least minimum. */
    public static int growCapacity(int size, int multiplier, int divisor, int extra, int minimum) {
        // Multiplies before the integer division. For example, size 10, multiplier 3, divisor 2
        // and extra 1 give 10*3/2+1 = 16, which a minimum of 20 raises to 20. A divisor of 0
        // throws ArithmeticException, and a product past int range wraps before dividing.
        return Math.max(size * multiplier / divisor + extra, minimum);
    }
}
