package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP/2 connection: its streams, the peer's settings, its writer and its listener. */
public class Http2Session {
    /** Told about new streams and new settings. */
    public interface Listener {
        void onStream(FrameStream stream) throws IOException;

        void onSettings(Http2Session session, Http2Settings settings);
    }

    public String connectionName;
    public Listener listener;
    public FrameWriter writer = new FrameWriter();
    /**
     * Starts empty, so initialWindowSize reports 65535 until the peer sends setting 7.
     */
    public Http2Settings peerSettings = new Http2Settings();
    /**
     * Keyed by stream id; LinkedHashMap keeps the order in which streams were added.
     */
    public final Map<Integer, FrameStream> streams = new LinkedHashMap<>();
    public final TaskQueue settingsQueue = new TaskQueue();
    /**
     * Null until failConnection records a cause.
     */
    public IOException failure;

    /** Fails the connection with the error codes and the cause. */
    public void failConnection(int connectionCode, int streamCode, IOException cause) {
        failure = cause;
    }
}
