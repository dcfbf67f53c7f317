package unnamed;

/** One fetched font file: where it is and its result code, 0 for ok. */
public class FontRequestResult {
    public final android.net.Uri uri;
    /**
     * Check for 0 before opening uri.
     */
    public final int resultCode;

    public FontRequestResult(android.net.Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
