package unnamed;

/** Emoji support: whether its font is loaded (0 loading, 1 loaded, 2 failed, 3 not started). */
public final class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    /**
     * Starts at 3 (not started), and nothing here changes it.
     */
    public int loadState = 3;

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public int getLoadState() {
        return loadState;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        // Returns the text unchanged; start and end are ignored.
        return text;
    }

    public void register(FilterCallback callback) {
    }
}
