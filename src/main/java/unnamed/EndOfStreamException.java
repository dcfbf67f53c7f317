package unnamed;

import java.io.IOException;

/** Thrown when a reader runs past the end of its data. */
public class EndOfStreamException extends IOException {
}
