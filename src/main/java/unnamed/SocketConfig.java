package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** Settings ConfiguringSocketFactory applies to each socket, and the sockets it made. */
public class SocketConfig {
    public int receiveBufferSize;
    /**
     * The sockets made with these settings, kept in a mutable list.
     */
    public final List<Socket> trackedSockets = new ArrayList<>();
}
