package unnamed;

/** Whether the security provider's SSL sockets are available here. */
public final class ProviderSocketSupport {
    /**
     * Starts false, and nothing in this class sets it.
     */
    public static boolean supported;
}
