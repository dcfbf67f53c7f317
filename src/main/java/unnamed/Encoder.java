package unnamed;

import java.io.IOException;

/** Writes a value's fields into an encoder context. */
public interface Encoder {
    /**
     * May pass on an IOException from the context it writes into.
     */
    void encode(Object value, Object context) throws IOException;
}
