package unnamed;

/** What the platform offers image loading: framework fragments and the support (AndroidX) ones, both in this build. */
public final class Platform {
    /**
     * These are constants, so checks on them are settled at compile time.
     */
    public static final boolean HAS_FRAGMENTS = true;
    public static final boolean HAS_SUPPORT = true;
}
