package unnamed;

/** A step of AdSignalsProvider's program load; the kind says which (0 loads, 1 recovers). */
public final class SignalsTransform {
    /**
     * Both fields are final, so a step's provider and kind never change.
     */
    public final AdSignalsProvider provider;
    public final int kind;

    public SignalsTransform(AdSignalsProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
