package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

/** Writes itself as JSON. */
public interface JsonWritable {
    /**
     * Writes through android.util.JsonWriter, not this package's JsonWriter interface.
     */
    void writeTo(JsonWriter writer) throws IOException;
}
