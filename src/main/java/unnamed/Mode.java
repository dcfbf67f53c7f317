package unnamed;

/** A mode setting; DEFAULT unless chosen otherwise. */
public final class Mode {
    /**
     * Compared by identity.
     */
    public static final Mode DEFAULT = new Mode();
}
