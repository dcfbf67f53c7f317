package unnamed;

/** Where a body source reads its bytes from; -1 at the end. */
public interface UpstreamSource {
    long read(SinkBuffer sink, long byteCount);
}
