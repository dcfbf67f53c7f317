package unnamed;

import java.io.IOException;

/** A stream that forwards to another; closing it closes the other. */
public class FilterStream {
    public final StreamSource source;

    public FilterStream(StreamSource source) {
        this.source = source;
    }

    public void close() {
        try {
            // Close failures are swallowed, so close never throws.
            source.close();
        } catch (IOException ignored) {
        }
    }
}
