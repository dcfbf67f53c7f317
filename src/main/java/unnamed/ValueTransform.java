/*
 * Single-method interface that maps a value to another value, given a CallbackContext.
 */
package unnamed;

public interface ValueTransform {
    Object transform(Object value, CallbackContext context);
}
