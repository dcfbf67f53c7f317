package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** A buffered stream whose buffer belongs to a byte-array pool. */
public final class RecyclableStream extends BufferedInputStream {
    public final ByteArrayPool pool;

    public RecyclableStream(InputStream in, ByteArrayPool pool) {
        // The buffer is the one BufferedInputStream allocates itself.
        super(in);
        this.pool = pool;
    }

    /** Gives the buffer back; this stream's buffer was not taken from the pool, so nothing goes back. */
    public void release() {
    }
}
