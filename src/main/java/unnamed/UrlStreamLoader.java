package unnamed;

/** Loads a URL model's stream through the loader for remote URLs. */
public class UrlStreamLoader extends DataModelLoader {
    public final DataModelLoader urlLoader;

    public UrlStreamLoader(DataModelLoader urlLoader) {
        super(java.net.URL.class, java.io.InputStream.class);
        this.urlLoader = urlLoader;
    }
}
