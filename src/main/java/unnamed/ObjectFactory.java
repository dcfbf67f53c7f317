/*
 * Declares a one-method factory that builds an object from a RequestBuilder.
 */
package unnamed;

public interface ObjectFactory {
    Object create(RequestBuilder requestBuilder);
}
