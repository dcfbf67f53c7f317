package unnamed;

import java.io.InputStream;

/** An image reader over a stream, with the header parsers and array pool it reads with. */
public final class ReaderRegistry {
    /**
     * The stream is held here, not read or closed.
     */
    public final InputStream stream;
    public final Object headerParsers;
    public final ByteArrayPool arrayPool;

    public ReaderRegistry(InputStream stream, Object headerParsers, ByteArrayPool arrayPool) {
        this.stream = stream;
        this.headerParsers = headerParsers;
        this.arrayPool = arrayPool;
    }

    /** The loader for data of dataClass from models of modelClass. */
    public DataModelLoader buildLoader(Class<?> modelClass, Class<?> dataClass) {
        // A new loader is made on every call; none is cached.
        return new DataModelLoader(modelClass, dataClass);
    }
}
