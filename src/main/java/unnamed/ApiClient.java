/*
 * A singleton whose two accessors return the same instance. Both getService and createService
 * delegate to AppHolder, so every caller shares AppHolder's single lazily built AppComponent.
 */
package unnamed;

/** Another name for the AppComponent held by AppHolder. */
public final class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static ApiClient getClient() {
        return INSTANCE;
    }

    public AppComponent getService() {
        return AppHolder.getInstance().getComponent();
    }

    public AppComponent createService() {
        return getService();
    }
}
