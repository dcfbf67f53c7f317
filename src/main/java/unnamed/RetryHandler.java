package unnamed;

/** Handles a retryable failure of an AdRequestPipeline load with the given id. */
public final class RetryHandler {
    public final AdRequestPipeline pipeline;
    /**
     * The id of the pipeline load whose failure this handles.
     */
    public final int id;

    public RetryHandler(AdRequestPipeline pipeline, int id) {
        this.pipeline = pipeline;
        this.id = id;
    }
}
