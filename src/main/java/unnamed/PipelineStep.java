package unnamed;

/** An async step of an AdRequestPipeline; its kind says which step. */
public final class PipelineStep {
    public final AdRequestPipeline pipeline;
    public final int kind;

    /**
     * kind selects the step, and the pipeline holds its state.
     */
    public PipelineStep(AdRequestPipeline pipeline, int kind) {
        this.pipeline = pipeline;
        this.kind = kind;
    }
}
