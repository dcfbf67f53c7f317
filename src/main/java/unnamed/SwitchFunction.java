package unnamed;

/** A pipeline function whose kind says which stage it is; it holds the object the stage works on. */
public final class SwitchFunction {
    public final int kind;
    public final Object target;

    /**
     * Neither field changes after construction.
     */
    public SwitchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
