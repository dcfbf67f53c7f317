package unnamed;

import java.io.IOException;

/** Where an encoder writes an object's fields. */
public interface EncoderContext {
    /**
     * Returns a context, so calls can be chained one field after another.
     */
    EncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
