package unnamed;

import java.io.File;

/** What the animated sticker generator made: the WebP file on success, else an error text. */
public final class StickerResult {
    /**
     * Meaningful only when success is true; otherwise error holds the reason.
     */
    public File file;
    public boolean success;
    public String error;
}
