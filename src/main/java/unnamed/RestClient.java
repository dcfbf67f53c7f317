package unnamed;

import java.util.List;

/** A REST client as its builder made it: the call factory, base URL, converter and call adapter
 * factories, and the callback executor. */
public final class RestClient {
    public final HttpCallClient callFactory;
    public final ParsedUrl baseUrl;
    public final List converterFactories;
    public final List callAdapterFactories;
    public final CallbackExecutor callbackExecutor;

    /**
     * The lists are kept as passed, not copied.
     */
    public RestClient(HttpCallClient callFactory, ParsedUrl baseUrl, List converterFactories, List callAdapterFactories, CallbackExecutor callbackExecutor) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
    }
}
