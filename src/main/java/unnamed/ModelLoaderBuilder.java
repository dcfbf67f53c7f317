package unnamed;

/** Builds a model loader from the registered loaders. */
public interface ModelLoaderBuilder {
    /**
     * Builds the loader from what the registry holds.
     */
    DataModelLoader createDecoder(ReaderRegistry registry);
}
