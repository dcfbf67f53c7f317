package unnamed;

/** The frame of a FlowCollectorAdapter's transform. */
public final class AdapterFrame extends ContinuationFrame {
    public final FlowCollectorAdapter adapter;

    public AdapterFrame(FlowCollectorAdapter adapter, CallbackContext completion) {
        // The completion goes to ContinuationFrame; the adapter whose transform this frame serves
        // is kept beside it.
        super(completion);
        this.adapter = adapter;
    }
}
