package unnamed;

/** A remote image address. */
public class RemoteUrl {
    /**
     * Stored as given, without parsing or checking.
     */
    public final String url;

    public RemoteUrl(String url) {
        this.url = url;
    }
}
