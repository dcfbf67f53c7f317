package unnamed;

/** A downloadable font query. */
public class FontRequest {
    /**
     * Passed on unchanged; no parsing or checking is done here.
     */
    public final String query;

    public FontRequest(String query) {
        this.query = query;
    }
}
