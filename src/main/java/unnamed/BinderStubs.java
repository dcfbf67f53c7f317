package unnamed;

/** The version of the binder stubs. */
public final class BinderStubs {
    /**
     * A mutable static shared by all callers; it is 0 until set.
     */
    public static int version;
}
