package unnamed;

/** Glide's request manager for one lifecycle. */
public class ImageRequestManager extends com.bumptech.glide.RequestManager {
    /**
     * Passes the Glide instance, lifecycle, request tree and context straight to Glide's
     * RequestManager.
     */
    public ImageRequestManager(com.bumptech.glide.Glide glide, LoaderLifecycle lifecycle, RequestManagerTree requestTree, android.content.Context context) {
        super(glide, lifecycle, requestTree, context);
    }
}
