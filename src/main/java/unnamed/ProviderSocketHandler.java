package unnamed;

/** The socket handler of a security provider's SSL sockets. */
public class ProviderSocketHandler implements SocketHandler {
}
