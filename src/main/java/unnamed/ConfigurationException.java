/*
 * Unchecked exception that carries a message and, optionally, the underlying cause.
 */
package unnamed;

public final class ConfigurationException extends RuntimeException {

  public ConfigurationException(String message) {
    super(message);
  }

  public ConfigurationException(String message, Throwable cause) {
    super(message, cause);
  }
}
