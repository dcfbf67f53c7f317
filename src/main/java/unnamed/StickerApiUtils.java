package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background work for the sticker API: one shared worker thread. */
public final class StickerApiUtils {
    /**
     * One thread, so tasks run one at a time in the order submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private StickerApiUtils() {
    }

    public static boolean isBlank(String value) {
        // Null, empty and whitespace-only text all count as blank.
        return value == null || value.trim().isEmpty();
    }
}
