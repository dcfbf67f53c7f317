/*
 * Keeps the settings most recently passed to applyAndAckSettings, which is synchronized on the
 * writer.
 */
package unnamed;

import java.io.IOException;

/** Writes HTTP/2 frames. */
public class FrameWriter {
    public Http2Settings appliedSettings;

    public synchronized void applyAndAckSettings(Http2Settings settings) throws IOException {
        appliedSettings = settings;
    }
}
