package unnamed;

/** An HTTP client; its dispatcher (kind 3 of EmojiMetadataRepo) runs the asynchronous calls. */
public final class HttpCallClient {
    /**
     * Each client makes and keeps its own dispatcher.
     */
    public final EmojiMetadataRepo dispatcher = new EmojiMetadataRepo(3);
}
