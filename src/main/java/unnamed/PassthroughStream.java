package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/** Reads through to a source stream and keeps the last read failure. */
public final class PassthroughStream extends InputStream {
    /** Instances free for reuse. */
    public static final ArrayDeque<PassthroughStream> POOL = new ArrayDeque<>();

    public InputStream source;
    public IOException error;

    @Override
    public int read() throws IOException {
        try {
            // Results pass through unchanged. error keeps only the latest failure, and a later
            // successful read does not clear it.
            return source.read();
        } catch (IOException e) {
            error = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return source.read(buffer, offset, length);
        } catch (IOException e) {
            error = e;
            throw e;
        }
    }
}
