package unnamed;

/** The frame of a ConditionalFlowCollector's transform: the value and collector a check waits with. */
public final class ConditionalCollectFrame extends ContinuationFrame {
    public final ConditionalFlowCollector owner;
    /**
     * Kept with collector across a suspension, so the check can resume with them.
     */
    public Object value;
    public ConditionalFlowCollector collector;

    public ConditionalCollectFrame(ConditionalFlowCollector owner, CallbackContext completion) {
        // The completion goes to the ContinuationFrame base.
        super(completion);
        this.owner = owner;
    }
}
