package unnamed;

/** A pool of byte arrays for stream buffers (here each stream keeps its own). */
public final class ByteArrayPool {
}
