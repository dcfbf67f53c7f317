/*
 * Socket handler factory that claims no socket: matchesSocket returns false for any SSLSocket,
 * while create still returns a new ProviderSocketHandler.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SocketProvider implements SocketHandlerFactory {
    @Override // unnamed.SocketHandlerFactory
    public final SocketHandler create(SSLSocket sslSocket) {
        return new ProviderSocketHandler();
    }

    @Override // unnamed.SocketHandlerFactory
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }
}
