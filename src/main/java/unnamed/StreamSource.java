package unnamed;

import java.io.Closeable;

/** A stream a FilterStream forwards to. */
public interface StreamSource extends Closeable {
}
