package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset cache keys are written in. */
public final class Encodings {
    /**
     * Changing it changes the bytes of every key already written.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
