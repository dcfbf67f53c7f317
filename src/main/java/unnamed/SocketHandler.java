package unnamed;

/** Configures an SSL socket for a platform. */
public interface SocketHandler {
}
