package unnamed;

/** A data store state before anything was read. */
public final class EmptyState extends StateValue {
    /**
     * One shared instance, and the private constructor allows no other, so identity checks work.
     */
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}
