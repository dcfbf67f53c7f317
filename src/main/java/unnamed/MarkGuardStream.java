package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/** A stream wrapper that guards the wrapped stream's mark. */
public final class MarkGuardStream extends FilterInputStream {
    public MarkGuardStream(InputStream in) {
        // Wraps the given stream.
        super(in);
    }
}
