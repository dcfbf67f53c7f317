/*
 * SSL socket factory that wraps the platform default factory. Each createSocket overload delegates
 * the creation, then runs the new socket through configureSocket before returning it.
 * configureSocket applies the receive buffer size from the shared SocketConfig and adds the socket
 * to that config's trackedSockets. Cipher suite queries are forwarded to the delegate unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Configures all sockets on creation.
 */
public final class ConfiguringSocketFactory extends SSLSocketFactory {
  public final SSLSocketFactory delegate;
  /**
   * Shared with the caller, so sockets added to trackedSockets can be seen through the caller's
   * own reference.
   */
  public final SocketConfig config;

  public ConfiguringSocketFactory(SocketConfig config) {
    // The delegate is always the platform default SSLSocketFactory, not one supplied by the
    // caller.
    this.delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
    this.config = config;
  }

  public final void configureSocket(Socket socket) throws SocketException {
    int receiveBufferSize = config.receiveBufferSize;
    // A size of zero or below leaves the platform default receive buffer in place.
    if (receiveBufferSize > 0) {
      socket.setReceiveBufferSize(receiveBufferSize);
    }
    if (socket != null) {
      config.trackedSockets.add(socket);
    }
  }

  @Override
  public final Socket createSocket(String host, int port) throws IOException {
    Socket socket = delegate.createSocket(host, port);
    configureSocket(socket);
    return socket;
  }

  @Override
  public final String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public final String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override
  public final Socket createSocket(String host, int port, InetAddress localHost, int localPort)
      throws IOException {
    Socket socket = delegate.createSocket(host, port, localHost, localPort);
    configureSocket(socket);
    return socket;
  }

  @Override
  public final Socket createSocket(InetAddress host, int port) throws IOException {
    Socket socket = delegate.createSocket(host, port);
    configureSocket(socket);
    return socket;
  }

  @Override
  public final Socket createSocket(
      InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    Socket socket = delegate.createSocket(address, port, localAddress, localPort);
    configureSocket(socket);
    return socket;
  }

  @Override
  public final Socket createSocket(Socket s, String host, int port, boolean autoClose)
      throws IOException {
    // Layers SSL over the existing socket s; autoClose is passed through to the delegate
    // unchanged.
    Socket socket = delegate.createSocket(s, host, port, autoClose);
    configureSocket(socket);
    return socket;
  }
}
