package unnamed;

/** The billing outcomes the client reports itself. */
public final class BillingResponses {
    /**
     * Shared instances: code 2 means the service is unavailable, and code 6 means an internal
     * error.
     */
    public static final BillingOutcome serviceUnavailable = new BillingOutcome(2, "Service unavailable on device.");
    public static final BillingOutcome unexpectedError = new BillingOutcome(6, "An internal error occurred.");
}
