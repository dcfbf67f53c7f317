package unnamed;

import java.io.IOException;

/** One HTTP/2 stream: how many bytes it may still write; closed with an error code. */
public class FrameStream {
    public long writeBytesMaximum;
    /**
     * -1 until close records a code.
     */
    public int errorCode = -1;

    public void close(IOException cause, int errorCode) throws IOException {
        this.errorCode = errorCode;
    }
}
