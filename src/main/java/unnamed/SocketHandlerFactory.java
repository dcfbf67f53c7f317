package unnamed;

import javax.net.ssl.SSLSocket;

/** Makes the handler for the SSL sockets it matches. */
public interface SocketHandlerFactory {
    SocketHandler create(SSLSocket sslSocket);

    /**
     * Lets a caller pick a matching factory before asking it for a handler.
     */
    boolean matchesSocket(SSLSocket sslSocket);
}
