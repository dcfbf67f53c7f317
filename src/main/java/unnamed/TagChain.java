package unnamed;

/** Schema step (the next field's tag) as some encoders call it; see SchemaBuilder. */
public final class TagChain {
    /**
     * previousProperties is not used; only the tag is passed on to SchemaBuilder.tag.
     */
    public static <T> T next(Object previousProperties, int tag) { return SchemaBuilder.tag(tag); }
}
