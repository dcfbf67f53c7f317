package unnamed;

/** Reads an HTTP/2 connection's frames. */
public class ConnectionReader {
    /**
     * The session whose frames are read.
     */
    public Http2Session connection;
}
