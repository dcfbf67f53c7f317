package unnamed;

/** A billing call's outcome: its response code and message. */
public class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    /**
     * Both fields are final, so one outcome can be shared as a constant.
     */
    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
