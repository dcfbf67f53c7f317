/*
 * Four shared instances that differ only by kind, 0 to 3. The private constructor means no other
 * kind can exist, so callers can compare them by identity.
 */
package unnamed;

/** The stateless callbacks of AdRequestPipeline: one instance per kind. */
public final class PipelineCallbacks {
    public static final PipelineCallbacks ON_CLIENT_ERROR = new PipelineCallbacks(0);
    public static final PipelineCallbacks TO_RESULT = new PipelineCallbacks(1);
    public static final PipelineCallbacks ON_CONFIG_LOAD_ERROR = new PipelineCallbacks(2);
    public static final PipelineCallbacks ON_RESPONSE_LOAD_ERROR = new PipelineCallbacks(3);

    public final int kind;

    private PipelineCallbacks(int kind) {
        this.kind = kind;
    }
}
