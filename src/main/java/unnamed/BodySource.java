package unnamed;

/** A response body source reading from upstream; finish() ends the exchange. */
public class BodySource {
    public final UpstreamSource delegate;
    public boolean closed;

    public BodySource(UpstreamSource delegate) {
        this.delegate = delegate;
    }

    public void close() {
        // This only sets the flag; the upstream is not closed here.
        closed = true;
    }

    public long read(SinkBuffer sink, long byteCount) {
        return delegate.read(sink, byteCount);
    }

    /**
     * Does nothing here.
     */
    public void finish() {
    }
}
