package unnamed;

/** Wraps a builder object. */
public class BuilderWrapper {
    /**
     * Untyped and mutable; it is null until set.
     */
    public Object builder;
}
