package unnamed;

/** The step of AdSignalsProvider's load from a cached program; the kind says which. */
public final class CachedSignalsTransform {
    public final AdSignalsProvider provider;
    public final int kind;

    public CachedSignalsTransform(AdSignalsProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
