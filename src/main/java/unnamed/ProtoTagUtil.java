package unnamed;

/** Schema step (the next field's tag) as some encoders call it; see SchemaBuilder. */
public final class ProtoTagUtil {
    /**
     * previousProperties is ignored; only the tag is passed on.
     */
    public static <T> T nextTag(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
}
