/*
 * Immutable pair of a Schema and a Descriptor; the constructor throws a NullPointerException when
 * either one is null.
 */
package unnamed;

public final class EncoderPair {

    public final Descriptor descriptor;
    public final Schema schema;

    public EncoderPair(Schema schema, Descriptor descriptor) {
        if (descriptor != null) {
            if (schema != null) {
                this.descriptor = descriptor;
                this.schema = schema;
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }
}
